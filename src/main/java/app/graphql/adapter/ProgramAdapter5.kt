package app.graphql.adapter

import app.graphql.GetProgramDetailQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Reads and writes a TaskGroup. Every field is nullable, so a key missing from the response leaves
 * that field null instead of failing.
 */
object ProgramAdapter5 : b_2<GetProgramDetailQuery.TaskGroup> {

    private val RESPONSE_NAMES = listOf("id", "name", "description", "miniChallenges")

    override fun a(reader: f_2, customScalarAdapters: k_2): GetProgramDetailQuery.TaskGroup {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var miniChallenges: List<GetProgramDetailQuery.ValsaRio?>? = null

        while (true) {
            // Branch numbers are positions in RESPONSE_NAMES. Reordering that list without
            // renumbering the branches would store values in the wrong fields.
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> id = d_2.i.a(reader, customScalarAdapters)
                1 -> name = d_2.i.a(reader, customScalarAdapters)
                2 -> description = d_2.i.a(reader, customScalarAdapters)
                3 -> miniChallenges = d_2.b(d_2.a(d_2.b(d_2.d(BannerImageAdapter)))).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetProgramDetailQuery.TaskGroup(id, name, description, miniChallenges)
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: GetProgramDetailQuery.TaskGroup) {
        writer.q("id")
        d_2.i.b(writer, customScalarAdapters, value.id)

        writer.q("name")
        d_2.i.b(writer, customScalarAdapters, value.name)

        writer.q("description")
        d_2.i.b(writer, customScalarAdapters, value.description)

        writer.q("miniChallenges")
        // This is the same wrapped adapter chain used when reading, so a written list reads back
        // the same way.
        d_2.b(d_2.a(d_2.b(d_2.d(BannerImageAdapter)))).b(writer, customScalarAdapters, value.miniChallenges)
    }
}
