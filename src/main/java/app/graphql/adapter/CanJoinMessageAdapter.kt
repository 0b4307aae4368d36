/*
 * Reads and writes the canJoin and message fields of a PassiveChallengeDetailQuery join status;
 * both go through nullable adapters, so an absent or null field simply stays null.
 */
package app.graphql.adapter

import app.graphql.PassiveChallengeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Adapter for passive challenge detail join status. */
object CanJoinMessageAdapter : Adapter<PassiveChallengeDetailQuery.JoinStatus> {
    private val RESPONSE_KEYS = listOf("canJoin", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PassiveChallengeDetailQuery.JoinStatus {
        var canJoin: Boolean? = null
        var message: String? = null
        while (true) {
            // Fields may arrive in either order: for {"message":"x","canJoin":true} selectName
            // yields 1, then 0, then -1, producing JoinStatus(true, "x"); a key repeated later
            // overwrites the earlier value.
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> canJoin = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return PassiveChallengeDetailQuery.JoinStatus(canJoin, message)
            }
        }
    }

    /**
     * Writes only name/value pairs; neither method opens or closes the surrounding object, which
     * is left to the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PassiveChallengeDetailQuery.JoinStatus) {
        writer.name("canJoin")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canJoin)
        writer.name("message")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
