package app.graphql.adapter

import app.graphql.GetProgramProgressShortListQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object ActiveDayAdapter2 : b_2<GetProgramProgressShortListQuery.ProgramProgress> {
    /**
     * Branches 0 to 2 in a() follow this order.
     */
    private val RESPONSE_KEYS: List<String> = listOf("activeDay", "program", "taskGroup")

    override fun a(reader: f_2, customScalarAdapters: k_2): GetProgramProgressShortListQuery.ProgramProgress {
        var activeDay: Int? = null
        var program: GetProgramProgressShortListQuery.ProgressProgramInfo? = null
        var taskGroup: GetProgramProgressShortListQuery.ProgramTaskGroup? = null

        while (true) {
            when (reader.T0(RESPONSE_KEYS)) {
                // activeDay goes through d_2.k rather than a string adapter and is held as an Int.
                0 -> activeDay = d_2.k.a(reader, customScalarAdapters)
                // program and taskGroup each use their own nested adapter, and b() must pair them
                // the same way.
                1 -> program = d_2.b(d_2.d(SeriesFlagAdapter, false)).a(reader, customScalarAdapters)
                2 -> taskGroup = d_2.b(d_2.d(IdNameAdapter5, false)).a(reader, customScalarAdapters)
                else -> {
                    // No field is forced non-null, so a missing key leaves activeDay, program or
                    // taskGroup null.
                    return GetProgramProgressShortListQuery.ProgramProgress(
                        activeDay = activeDay,
                        program = program,
                        taskGroup = taskGroup
                    )
                }
            }
        }
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: GetProgramProgressShortListQuery.ProgramProgress) {
        writer.q("activeDay")
        d_2.k.b(writer, customScalarAdapters, value.activeDay)
        writer.q("program")
        d_2.b(d_2.d(SeriesFlagAdapter, false)).b(writer, customScalarAdapters, value.program)
        writer.q("taskGroup")
        d_2.b(d_2.d(IdNameAdapter5, false)).b(writer, customScalarAdapters, value.taskGroup)
    }
}
