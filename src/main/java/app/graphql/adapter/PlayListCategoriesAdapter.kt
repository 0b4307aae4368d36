package app.graphql.adapter

import app.graphql.GetPlaylistCategoriesQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object PlayListCategoriesAdapter : b_2<GetPlaylistCategoriesQuery.Data> {
    /**
     * This is the only key handled, and any other lookup result ends the loop.
     */
    private val RESPONSE_KEYS: List<String> = listOf("getPlayListCategories")

    override fun a(reader: f_2, customScalarAdapters: k_2): GetPlaylistCategoriesQuery.Data {
        // Stays null if "getPlayListCategories" is never matched. The list type also allows null
        // entries.
        var _getPlayListCategories: List<GetPlaylistCategoriesQuery.GetPlayListCategory?>? = null
        while(true) {
            when (reader.T0(RESPONSE_KEYS)) {
                0 -> _getPlayListCategories = d_2.b(
                    d_2.a(
                        d_2.b(
                            d_2.d(IdNameAdapter4, false)
                        )
                    )
                ).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetPlaylistCategoriesQuery.Data(
            getPlayListCategories = _getPlayListCategories
        )
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: GetPlaylistCategoriesQuery.Data) {
        writer.q("getPlayListCategories")
        // Keep identical to the chain built in a() so both directions treat the list the same way.
        d_2.b(d_2.a(d_2.b(d_2.d(IdNameAdapter4, false)))).b(writer, customScalarAdapters, value.getPlayListCategories)
    }
}
