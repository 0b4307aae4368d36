package app.graphql.adapter

import app.graphql.GetRecipesDetailQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Builds GetRecipesDetailQuery.Step from three string fields, all read and written through d_2.i.
 */
object DescribedEntityAdapter : b_2<GetRecipesDetailQuery.Step> {
    private val RESPONSE_KEYS: List<String> = listOf("id", "name", "description")

    override fun a(reader: f_2, customScalarAdapters: k_2): GetRecipesDetailQuery.Step {
        var id: String? = null
        var name: String? = null
        var description: String? = null

        while (true) {
            when (reader.T0(RESPONSE_KEYS)) {
                0 -> id = d_2.i.a(reader, customScalarAdapters)
                1 -> name = d_2.i.a(reader, customScalarAdapters)
                2 -> description =
                    d_2.i.a(reader, customScalarAdapters)
                else -> {
                    // Unlike ItemInfoAdapter, this does not force id non-null, so a missing key
                    // leaves it null without throwing.
                    return GetRecipesDetailQuery.Step(
                        id = id,
                        name = name,
                        description = description
                    )
                }
            }
        }
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: GetRecipesDetailQuery.Step) {
        // Keys are written in RESPONSE_KEYS order.
        writer.q("id")
        d_2.i.b(writer, customScalarAdapters, value.id)
        writer.q("name")
        d_2.i.b(writer, customScalarAdapters, value.name)
        writer.q("description")
        d_2.i.b(writer, customScalarAdapters, value.description)
    }
}
