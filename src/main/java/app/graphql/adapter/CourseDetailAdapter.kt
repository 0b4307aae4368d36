package app.graphql.adapter

import app.graphql.GetSerialProgramDetailQuery
import app.mapper.ItemWithImage
import app.mapper.ValsaRioGroup
import app.mapper.ProgramDay

/**
 * Maps the 15 program-detail fields. Each branch 0..14 matches the key at that position in
 * RESPONSE_NAMES, so inserting a key means renumbering every later branch.
 */
object CourseDetailAdapter : l2.b_2<GetSerialProgramDetailQuery.GetProgram> {

    /**
     * "en_name" is the key for enName. This snake_case spelling must match the one in write.
     */
    private val RESPONSE_NAMES = listOf(
        "id",
        "name",
        "en_name",
        "image",
        "description",
        "content",
        "shortDescription",
        "benefits",
        "faqs",
        "totalDays",
        "premium",
        "programSchedules",
        "taskGroups",
        "joinStatus",
        "communityBoard"
    )

    override fun a(
        reader: p2.f_2,
        customScalarAdapters: l2.k_2
    ): GetSerialProgramDetailQuery.GetProgram {
        // Every field starts null and goes to the constructor unchanged. A response missing any
        // key still builds a GetProgram, with that field null.
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        var image: String? = null
        var description: String? = null
        var content: String? = null
        var shortDescription: String? = null
        var benefits: List<ItemWithImage?>? = null
        var faqs: List<Any?>? = null
        var totalDays: Int? = null
        var premium: Boolean? = null
        var programSchedules: List<ProgramDay?>? = null
        var taskGroups: List<ValsaRioGroup?>? = null
        var joinStatus: GetSerialProgramDetailQuery.JoinStatus? = null
        var communityBoard: GetSerialProgramDetailQuery.CommunityBoard? = null

        while (true) {
            // Any index outside 0..14 ends the loop. A key repeated in the response overwrites the
            // value read earlier.
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> id = l2.d_2.i.a(reader, customScalarAdapters)
                1 -> name = l2.d_2.i.a(reader, customScalarAdapters)
                2 -> enName = l2.d_2.i.a(reader, customScalarAdapters)
                3 -> image = l2.d_2.i.a(reader, customScalarAdapters)
                4 -> description = l2.d_2.i.a(reader, customScalarAdapters)
                5 -> content = l2.d_2.i.a(reader, customScalarAdapters)
                6 -> shortDescription = l2.d_2.i.a(reader, customScalarAdapters)
                7 -> benefits = l2.d_2.b(l2.d_2.a(l2.d_2.b(l2.d_2.d(ItemWithImageAdapter, false, 1, null)))).a(reader, customScalarAdapters)
                // faqs uses l2.d_2.m for its elements rather than a typed adapter, which is why
                // the list is List<Any?>.
                8 -> faqs = l2.d_2.b(l2.d_2.a(l2.d_2.m)).a(reader, customScalarAdapters)
                9 -> totalDays = l2.d_2.k.a(reader, customScalarAdapters)
                10 -> premium = l2.d_2.l.a(reader, customScalarAdapters)
                11 -> programSchedules = l2.d_2.b(l2.d_2.a(l2.d_2.b(l2.d_2.d(ProgramDayAdapter, false, 1, null)))).a(reader, customScalarAdapters)
                12 -> taskGroups = l2.d_2.b(l2.d_2.a(l2.d_2.b(l2.d_2.d(ValsaRioGroupAdapter, false, 1, null)))).a(reader, customScalarAdapters)
                13 -> joinStatus = l2.d_2.b(l2.d_2.d(CanJoinMessageAdapter2, false, 1, null)).a(reader, customScalarAdapters)
                14 -> communityBoard = l2.d_2.b(l2.d_2.d(IdNameEnNameImageAdapter, false, 1, null)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetSerialProgramDetailQuery.GetProgram(
            id = id,
            name = name,
            enName = enName,
            image = image,
            description = description,
            content = content,
            shortDescription = shortDescription,
            benefits = benefits,
            faqs = faqs,
            totalDays = totalDays,
            premium = premium,
            programSchedules = programSchedules,
            taskGroups = taskGroups,
            joinStatus = joinStatus,
            communityBoard = communityBoard
        )
    }

    override fun b(
        writer: p2.g_2,
        customScalarAdapters: l2.k_2,
        value: GetSerialProgramDetailQuery.GetProgram
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: p2.g_2,
        customScalarAdapters: l2.k_2,
        value: GetSerialProgramDetailQuery.GetProgram
    ) {
        // Write order follows RESPONSE_NAMES. Each field reuses the exact adapter chain from a, so
        // a written object reads back with the same values; changing one side alone breaks that.
        writer.q("id")
        l2.d_2.i.b(writer, customScalarAdapters, value.id)
        writer.q("name")
        l2.d_2.i.b(writer, customScalarAdapters, value.name)
        writer.q("en_name")
        l2.d_2.i.b(writer, customScalarAdapters, value.enName)
        writer.q("image")
        l2.d_2.i.b(writer, customScalarAdapters, value.image)
        writer.q("description")
        l2.d_2.i.b(writer, customScalarAdapters, value.description)
        writer.q("content")
        l2.d_2.i.b(writer, customScalarAdapters, value.content)
        writer.q("shortDescription")
        l2.d_2.i.b(writer, customScalarAdapters, value.shortDescription)
        writer.q("benefits")
        l2.d_2.b(l2.d_2.a(l2.d_2.b(l2.d_2.d(ItemWithImageAdapter, false, 1, null)))).b(writer, customScalarAdapters, value.benefits)
        writer.q("faqs")
        l2.d_2.b(l2.d_2.a(l2.d_2.m)).b(writer, customScalarAdapters, value.faqs)
        writer.q("totalDays")
        l2.d_2.k.b(writer, customScalarAdapters, value.totalDays)
        writer.q("premium")
        l2.d_2.l.b(writer, customScalarAdapters, value.premium)
        writer.q("programSchedules")
        l2.d_2.b(l2.d_2.a(l2.d_2.b(l2.d_2.d(ProgramDayAdapter, false, 1, null)))).b(writer, customScalarAdapters, value.programSchedules)
        writer.q("taskGroups")
        l2.d_2.b(l2.d_2.a(l2.d_2.b(l2.d_2.d(ValsaRioGroupAdapter, false, 1, null)))).b(writer, customScalarAdapters, value.taskGroups)
        writer.q("joinStatus")
        l2.d_2.b(l2.d_2.d(CanJoinMessageAdapter2, false, 1, null)).b(writer, customScalarAdapters, value.joinStatus)
        writer.q("communityBoard")
        l2.d_2.b(l2.d_2.d(IdNameEnNameImageAdapter, false, 1, null)).b(writer, customScalarAdapters, value.communityBoard)
    }
}
