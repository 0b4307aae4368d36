package app.graphql.adapter

import app.graphql.GetProgramDetailQuery.CommunityBoard
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object ImageCategoryAdapter : b_2<CommunityBoard> {
    private val RESPONSE_NAMES = listOf("id", "name", "en_name", "image")

    /**
     * Here id is optional like every other key. An object missing any of them yields a
     * CommunityBoard with those fields null.
     */
    override fun a(reader: f_2, customScalarAdapters: k_2): CommunityBoard {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        var image: String? = null
        loop@ while (true) {
            // Branch numbers follow the order of RESPONSE_NAMES. A repeated key keeps the last
            // value read.
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> id = d_2.i.a(reader, customScalarAdapters)
                1 -> name = d_2.i.a(reader, customScalarAdapters)
                2 -> enName = d_2.i.a(reader, customScalarAdapters)
                3 -> image = d_2.i.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return CommunityBoard(
            id = id,
            name = name,
            enName = enName,
            image = image
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: k_2,
        value: CommunityBoard
    ) {
        writeFields(writer, customScalarAdapters, value)
    }
    fun writeFields(
        writer: g_2,
        customScalarAdapters: k_2,
        value: CommunityBoard
    ) {
        // en_name is the wire key for enName. Renaming it on only one side breaks the round trip
        // with the reader.
        writer.q("id")
        d_2.i.b(writer, customScalarAdapters, value.id)
        writer.q("name")
        d_2.i.b(writer, customScalarAdapters, value.name)
        writer.q("en_name")
        d_2.i.b(writer, customScalarAdapters, value.enName)
        writer.q("image")
        d_2.i.b(writer, customScalarAdapters, value.image)
    }
}
