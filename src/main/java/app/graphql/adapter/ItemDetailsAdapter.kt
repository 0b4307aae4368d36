package app.graphql.adapter

import app.graphql.GetMyDaySuggestionsQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object ItemDetailsAdapter : b_2<GetMyDaySuggestionsQuery.RecipeType2> {
    private val responseNames = listOf(
        "id",
        "name",
        "en_name",
        "image",
        "description"
    )

    override fun b(
        writer: g_2,
        customScalarAdapters: k_2,
        value: GetMyDaySuggestionsQuery.RecipeType2,
    ) = writeValue(writer, customScalarAdapters, value)

    /**
     * Every field is optional and no !! is applied, so an empty object yields a RecipeType2 with
     * all five fields null instead of throwing.
     */
    override fun a(
        reader: f_2,
        customScalarAdapters: k_2,
    ): GetMyDaySuggestionsQuery.RecipeType2 {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        var image: String? = null
        var description: String? = null
        while (true) {
            // Indices 0..4 follow the order of responseNames; the case numbers and the list must
            // change together.
            when (reader.T0(responseNames)) {
                0 -> id = d_2.i.a(reader, customScalarAdapters)
                1 -> name = d_2.i.a(reader, customScalarAdapters)
                2 -> enName = d_2.i.a(reader, customScalarAdapters)
                3 -> image = d_2.i.a(reader, customScalarAdapters)
                4 -> description = d_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetMyDaySuggestionsQuery.RecipeType2(
            id = id,
            name = name,
            enName = enName,
            image = image,
            description = description,
        )
    }

    /**
     * All five keys are named on every call, even for null values, in responseNames order.
     */
    fun writeValue(
        writer: g_2,
        customScalarAdapters: k_2,
        value: GetMyDaySuggestionsQuery.RecipeType2,
    ) {
        writer.q("id")
        d_2.i.b(writer, customScalarAdapters, value.id)

        writer.q("name")
        d_2.i.b(writer, customScalarAdapters, value.name)

        writer.q("en_name")
        d_2.i.b(writer, customScalarAdapters, value.enName)

        writer.q("image")
        d_2.i.b(writer, customScalarAdapters, value.image)

        writer.q("description")
        d_2.i.b(writer, customScalarAdapters, value.description)

    }
}
