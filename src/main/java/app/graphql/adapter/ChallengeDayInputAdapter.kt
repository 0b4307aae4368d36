/*
 * Serializes the ExtendChallengeMutation variables, a challenge id string and an integer day, as
 * JSON fields; it only writes.
 */
package app.graphql.adapter

import app.graphql.ExtendChallengeMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChallengeDayInputAdapter : Adapter<ExtendChallengeMutation> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtendChallengeMutation {
        // Reading this type back is not supported, so every fromJson call fails with
        // IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtendChallengeMutation) {
        // Only field names and values are written here; the caller begins and ends the enclosing
        // object.
        writer.name("challengeId")
        StringAdapter.toJson(writer, customScalarAdapters, value.challengeId)
        writer.name("day")
        IntAdapter.toJson(writer, customScalarAdapters, value.day)
    }
}
