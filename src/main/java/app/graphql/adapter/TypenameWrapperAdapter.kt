/*
 * Handles a ChallengeItem from GetOneLifeQuery, which pairs a __typename with a challenge fragment
 * parsed by ChallengeFragmentAdapter. fromJson first scans the object only for __typename, then
 * rewinds and passes the reader to ChallengeFragmentAdapter.fromJson. Writing goes through
 * writeFields, which writes __typename and then calls ChallengeFragmentAdapter.writeFragment with
 * the same writer.
 */
package app.graphql.adapter

import app.api.adapter.ChallengeFragmentAdapter
import app.graphql.GetOneLifeQuery.ChallengeItem
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWrapperAdapter : Adapter<ChallengeItem> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChallengeItem {
        var typename: String? = null
        // This first pass stores nothing but __typename; the other keys are left for the fragment
        // adapter to read after the rewind.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Rewind so the fragment adapter reads the same object from its start
        reader.rewind()

        val challengeFragment = ChallengeFragmentAdapter.fromJson(reader, customScalarAdapters)

        // The typename is required: a response without __typename makes the !! throw a
        // NullPointerException.
        return ChallengeItem(
            typename = typename!!,
            challengeFragment = challengeFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChallengeItem
    ) {
        writeFields(writer, customScalarAdapters, value)
    }
    fun writeFields(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChallengeItem
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        ChallengeFragmentAdapter.writeFragment(writer, customScalarAdapters, value.challengeFragment)
    }
}
