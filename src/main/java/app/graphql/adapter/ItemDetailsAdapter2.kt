package app.graphql.adapter

import app.graphql.GetArticleDetailQuery.Video2
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Every field of Video2 is optional, so an object with none of the listed keys still yields a
 * Video2 whose fields are all null.
 */
object ItemDetailsAdapter2 : b_2<Video2> {
    private val RESPONSE_NAMES = listOf("id", "url", "thumbnail", "title", "description")

    override fun a(reader: f_2, customScalarAdapters: k_2): Video2 {
        var id: String? = null
        var url: String? = null
        var thumbnail: String? = null
        var title: String? = null
        var description: String? = null
        loop@ while (true) {
            // Branch numbers are positions in RESPONSE_NAMES, so reordering that list means
            // reordering these branches too. A repeated key overwrites the earlier value.
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> id = d_2.i.a(reader, customScalarAdapters)
                1 -> url = d_2.i.a(reader, customScalarAdapters)
                2 -> thumbnail = d_2.i.a(reader, customScalarAdapters)
                3 -> title = d_2.i.a(reader, customScalarAdapters)
                4 -> description = d_2.i.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Video2(
            id = id,
            url = url,
            thumbnail = thumbnail,
            title = title,
            description = description
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: k_2,
        value: Video2
    ) {
        writeFields(writer, customScalarAdapters, value)
    }
    fun writeFields(
        writer: g_2,
        customScalarAdapters: k_2,
        value: Video2
    ) {
        // All five keys are written in this fixed order, whether or not they were present when
        // read.
        writer.q("id")
        d_2.i.b(writer, customScalarAdapters, value.id)
        writer.q("url")
        d_2.i.b(writer, customScalarAdapters, value.url)
        writer.q("thumbnail")
        d_2.i.b(writer, customScalarAdapters, value.thumbnail)
        writer.q("title")
        d_2.i.b(writer, customScalarAdapters, value.title)
        writer.q("description")
        d_2.i.b(writer, customScalarAdapters, value.description)
    }
}
