package app.graphql.adapter

import app.graphql.GetSerialProgramDetailQuery.Data
import app.graphql.GetSerialProgramDetailQuery.GetProgram
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * This is private at file level, so it is visible only here and cannot clash with the
 * RESPONSE_NAMES of other adapters.
 */
private val RESPONSE_NAMES = listOf("getProgram")

object ProgramAdapter4 : b_2<Data> {
    override fun a(reader: f_2, customScalarAdapters: k_2): Data {
        var program: GetProgram? = null
        loop@ while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                // CourseDetailAdapter parses the getProgram object. If the key is absent, program
                // stays null.
                0 -> program = d_2.b(d_2.d(
                    CourseDetailAdapter
                ))
                    .a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Data(
            program = program
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: k_2,
        value: Data
    ) {
        writeFields(writer, customScalarAdapters, value)
    }
    fun writeFields(
        writer: g_2,
        customScalarAdapters: k_2,
        value: Data
    ) {
        writer.q("getProgram")
        d_2.b(d_2.d(
            CourseDetailAdapter
        ))
            .b(writer, customScalarAdapters, value.program)
    }
}
