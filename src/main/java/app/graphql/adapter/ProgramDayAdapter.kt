package app.graphql.adapter

import app.graphql.GetSerialProgramDetailQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Reads and writes a ProgramSchedule. Any of the four fields may be missing and then stays null.
 */
object ProgramDayAdapter : b_2<GetSerialProgramDetailQuery.ProgramSchedule> {

    private val RESPONSE_NAMES = listOf("id", "valsaRio", "program", "day")

    override fun a(reader: f_2, customScalarAdapters: k_2): GetSerialProgramDetailQuery.ProgramSchedule {
        var id: String? = null
        var valsaRio: GetSerialProgramDetailQuery.ValsaRio? = null
        var program: GetSerialProgramDetailQuery.Program? = null
        var day: Int? = null

        loop@ while (true) {
            // Branch numbers follow the positions in RESPONSE_NAMES. Any other result from T0 ends
            // the loop.
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> id = d_2.i.a(reader, customScalarAdapters)
                // valsaRio and program use the same wrapped adapters in a and b. Changing one
                // side alone breaks reading back what was written.
                1 -> valsaRio = d_2.b(d_2.d(ItemSummaryAdapter)).a(reader, customScalarAdapters)
                2 -> program = d_2.b(d_2.d(IdOnlyAdapter9)).a(reader, customScalarAdapters)
                3 -> day = d_2.k.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return GetSerialProgramDetailQuery.ProgramSchedule(id, valsaRio, program, day)
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: GetSerialProgramDetailQuery.ProgramSchedule) {
        writer.q("id")
        d_2.i.b(writer, customScalarAdapters, value.id)

        writer.q("valsaRio")
        d_2.b(d_2.d(ItemSummaryAdapter)).b(writer, customScalarAdapters, value.valsaRio)

        writer.q("program")
        d_2.b(d_2.d(IdOnlyAdapter9)).b(writer, customScalarAdapters, value.program)

        writer.q("day")
        d_2.k.b(writer, customScalarAdapters, value.day)
    }
}
