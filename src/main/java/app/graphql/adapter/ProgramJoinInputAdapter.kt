package app.graphql.adapter

import app.adapter.LabelStringAdapter
import app.graphql.ProgramProgressMutation

/**
 * Serialize-only: a always throws IllegalStateException, so this adapter can never read a
 * response.
 */
object ProgramJoinInputAdapter : l2.b_2<ProgramProgressMutation> {

    override fun a(
        reader: p2.f_2,
        customScalarAdapters: l2.k_2
    ): ProgramProgressMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun b(
        writer: p2.g_2,
        customScalarAdapters: l2.k_2,
        value: ProgramProgressMutation
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: p2.g_2,
        customScalarAdapters: l2.k_2,
        value: ProgramProgressMutation
    ) {
        // Writes programId, then status; there is no key list because nothing is ever read.
        writer.q("programId")
        l2.d_2.a.b(writer, customScalarAdapters, value.programId)
        writer.q("status")
        LabelStringAdapter.write(writer, customScalarAdapters, value.status)
    }
}
