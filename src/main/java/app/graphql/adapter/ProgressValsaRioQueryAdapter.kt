package app.graphql.adapter

import app.graphql.ChangeStatusValsaRioMutation
import app.graphql.ChangeStatusValsaRioMutation.ProgressValsaRio
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object ProgressValsaRioQueryAdapter : b_2<ChangeStatusValsaRioMutation.Data> {
    private val RESPONSE_NAMES = listOf("progressValsaRio")
    override fun a(reader: f_2, customScalarAdapters: k_2): ChangeStatusValsaRioMutation.Data {
        var progressChallenge: ProgressValsaRio? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                // The writer uses the same wrapping of IdAdapter6. Changing only one side makes
                // written output unreadable by this reader.
                0 -> progressChallenge = d_2.b(d_2.c(IdAdapter6)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // progressValsaRio is passed unchecked, so an absent key gives Data with a null value
        // rather than an exception.
        return ChangeStatusValsaRioMutation.Data(
            progressValsaRio = progressChallenge
        )
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: ChangeStatusValsaRioMutation.Data) {
        writer.q("progressValsaRio")
        d_2.b(d_2.c(IdAdapter6)).b(writer, customScalarAdapters, value.progressValsaRio )
    }
}
