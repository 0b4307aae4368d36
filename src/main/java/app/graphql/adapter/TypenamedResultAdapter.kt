/*
 * Parses the afterMidday object of the day query in two passes over the same JSON object. The
 * first pass reads its __typename; then, after rewinding, the fields read by
 * ChallengeDetailsAdapter are combined with it into GetMyDayQuery.AfterMidday.
 */
package app.graphql.adapter

import app.api.adapter.ChallengeDetailsAdapter
import app.graphql.GetMyDayQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenamedResultAdapter : Adapter<GetMyDayQuery.AfterMidday> {
    private val RESPONSE_NAMES =
        listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyDayQuery.AfterMidday {
        var typename: String? = null
        while (true) {
            // Only __typename is picked out; any other result stops this first pass.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back to the start of the object so the fragment adapter can read it too
        reader.rewind()
        val tasks = ChallengeDetailsAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename makes !! throw NullPointerException.
        return GetMyDayQuery.AfterMidday(typename!!, tasks)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMyDayQuery.AfterMidday,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The task fields are written straight after __typename into the same open object, with no
        // nested object between them.
        ChallengeDetailsAdapter.toJson(writer, customScalarAdapters, value.tasks)
    }
}
