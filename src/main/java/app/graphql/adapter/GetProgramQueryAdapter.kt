package app.graphql.adapter

import app.graphql.GetProgramDetailQuery
import app.graphql.GetProgramDetailQuery.GetProgram
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object GetProgramQueryAdapter : b_2<GetProgramDetailQuery.Data> {
    private val RESPONSE_NAMES = listOf("getProgram");
    override fun a(reader: f_2, customScalarAdapters: k_2): GetProgramDetailQuery.Data {
        var program: GetProgram? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> program = d_2.b(d_2.c(ProductDetailAdapter)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // program is passed as is, so a missing "getProgram" key produces Data holding null.
        return GetProgramDetailQuery.Data(
            program
        )
    }

    /**
     * Writes the single "getProgram" key with the same wrapper chain used for reading.
     */
    override fun b(writer: g_2, customScalarAdapters: k_2, value: GetProgramDetailQuery.Data) {
        writer.q("getProgram")
        d_2.b(d_2.c(ProductDetailAdapter)).b(writer, customScalarAdapters, value.program4)
    }
}
