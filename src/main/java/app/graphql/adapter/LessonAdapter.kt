package app.graphql.adapter

import app.graphql.GetMyDaySuggestionsQuery.Article2
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object LessonAdapter: b_2<Article2> {
    /**
     * Branch numbers in the reader follow this order. "en_name" is the wire key for enName.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "en_name", "image", "premium", "time", "goals")

    override fun a(reader: f_2, customScalarAdapters: k_2): Article2 {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        var image: String? = null
        var premium: Boolean? = null
        var time: String? = null
        var goals: List<Any>? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> id = d_2.i.a(reader, customScalarAdapters)
                1 -> name = d_2.i.a(reader, customScalarAdapters)
                2 -> enName = d_2.i.a(reader, customScalarAdapters)
                3 -> image = d_2.i.a(reader, customScalarAdapters)
                4 -> premium = d_2.l.a(reader, customScalarAdapters)
                5 -> time = d_2.i.a(reader, customScalarAdapters)
                // Read and write wrap NamedItemAdapter8 the same way, so a change to one must be
                // mirrored in the other.
                6 -> goals = d_2.b(d_2.a(d_2.b(d_2.c(NamedItemAdapter8)))).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Arguments are positional, so their order must match Article2's constructor. No field, id
        // included, is checked for null.
        return Article2(id, name, enName, image, premium, time, goals)
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: Article2) {
        writer.q("id")
        d_2.i.b(writer, customScalarAdapters, value.id)
        writer.q("name")
        d_2.i.b(writer, customScalarAdapters, value.name)
        writer.q("en_name")
        d_2.i.b(writer, customScalarAdapters, value.enName)
        writer.q("image")
        d_2.i.b(writer, customScalarAdapters, value.image)
        writer.q("premium")
        d_2.l.b(writer, customScalarAdapters, value.premium)
        writer.q("time")
        d_2.i.b(writer, customScalarAdapters, value.time)
        writer.q("goals")
        d_2.b(d_2.a(d_2.b(d_2.c(NamedItemAdapter8)))).b(writer, customScalarAdapters, value.goals)
    }
}
