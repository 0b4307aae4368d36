package app.graphql.adapter

import app.graphql.GetRecipeTypeQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object OrderedItemAdapter: b_2<GetRecipeTypeQuery.Recipe> {
    /**
     * The case indices below are positions in this list: "order" is 4 and "en_name" is 5. Moving
     * an entry means renumbering the matching case.
     */
    private val responseNames = listOf("id", "name", "description", "image", "order", "en_name")

    override fun b(
        writer: g_2,
        customScalarAdapters: k_2,
        value: GetRecipeTypeQuery.Recipe,
    ) = writeValue(writer, customScalarAdapters, value)

    /**
     * All six fields are nullable; an empty object returns a Recipe with every field null.
     */
    override fun a(
        reader: f_2,
        customScalarAdapters: k_2,
    ): GetRecipeTypeQuery.Recipe {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var image: String? = null
        var order: Int? = null
        var enName: String? = null
        while (true) {
            when (reader.T0(responseNames)) {
                0 -> id = d_2.i.a(reader, customScalarAdapters)
                1 -> name = d_2.i.a(reader, customScalarAdapters)
                2 -> description = d_2.i.a(reader, customScalarAdapters)
                3 -> image = d_2.i.a(reader, customScalarAdapters)
                // order is read as Int through d_2.k, and the write side uses d_2.k as well.
                4 -> order = d_2.k.a(reader, customScalarAdapters)
                5 -> enName = d_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetRecipeTypeQuery.Recipe(
            id = id,
            name = name,
            description = description,
            image = image,
            order = order,
            enName = enName,
        )
    }

    /**
     * en_name is written last, matching its place in responseNames.
     */
    fun writeValue(writer: g_2, customScalarAdapters: k_2, value: GetRecipeTypeQuery.Recipe) {
        writer.q("id")
        d_2.i.b(writer, customScalarAdapters, value.id)
        writer.q("name")
        d_2.i.b(writer, customScalarAdapters, value.name)
        writer.q("description")
        d_2.i.b(writer, customScalarAdapters, value.description)
        writer.q("image")
        d_2.i.b(writer, customScalarAdapters, value.image)
        writer.q("order")
        d_2.k.b(writer, customScalarAdapters, value.order)
        writer.q("en_name")
        d_2.i.b(writer, customScalarAdapters, value.enName)
    }
}
