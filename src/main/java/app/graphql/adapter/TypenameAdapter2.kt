/*
 * Converts GetMyDayQuery.BeforeBed, which pairs a __typename string with fragment fields read by
 * ChallengeDetailsAdapter. fromJson makes two passes over the same JSON object. The first pass
 * reads __typename; after the rewind, ChallengeDetailsAdapter makes a full pass. toJson writes
 * __typename and then lets ChallengeDetailsAdapter add its fields into the same object, with no
 * nested key.
 */
package app.graphql.adapter

import app.api.adapter.ChallengeDetailsAdapter
import app.graphql.GetMyDayQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAdapter2 : Adapter<GetMyDayQuery.BeforeBed> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyDayQuery.BeforeBed {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Re-read the same object from the start for the fragment fields
        reader.rewind()
        val tasks = ChallengeDetailsAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename key leaves typename null, and !! throws NullPointerException.
        return GetMyDayQuery.BeforeBed(__typename = typename!!, tasks = tasks)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyDayQuery.BeforeBed) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ChallengeDetailsAdapter.toJson(writer, customScalarAdapters, value.tasks)
    }
}
