package app.graphql.adapter

import app.api.adapter.ChallengeFragmentAdapter
import app.graphql.GetOneLifeQuery.ChallengeItem
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object TypenameWrapperAdapter : b_2<ChallengeItem> {
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * __typename is read first, and then ChallengeFragmentAdapter parses the same object again.
     */
    override fun a(reader: f_2, customScalarAdapters: k_2): ChallengeItem {
        var typename: String? = null
        loop@ while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> typename = d_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Rewind so the fragment adapter reads the same object from its start
        reader.n()

        val challengeFragment = ChallengeFragmentAdapter.a(reader, customScalarAdapters)

        // If __typename was absent, typename!! throws NullPointerException, but only after the
        // fragment has already been read.
        return ChallengeItem(
            typename = typename!!,
            challengeFragment = challengeFragment
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: k_2,
        value: ChallengeItem
    ) {
        writeFields(writer, customScalarAdapters, value)
    }
    fun writeFields(
        writer: g_2,
        customScalarAdapters: k_2,
        value: ChallengeItem
    ) {
        // __typename comes first, and the fragment's fields follow inside the same object rather
        // than under a key of their own.
        writer.q("__typename")
        d_2.a.b(writer, customScalarAdapters, value.typename)
        ChallengeFragmentAdapter.writeFragment(writer, customScalarAdapters, value.challengeFragment)
    }
}
