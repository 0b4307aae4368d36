/*
 * Parses one Challenge entry of the OneLife query, pairing a nested ChallengeItem with an integer
 * progress, and writes it back under the same two keys. The nested item is delegated to
 * TypenameWrapperAdapter through a buffered obj wrapper.
 */
package app.graphql.adapter

import app.graphql.GetOneLifeQuery.Challenge
import app.graphql.GetOneLifeQuery.ChallengeItem
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChallengeProgressAdapter4 : Adapter<Challenge> {
    private val RESPONSE_NAMES = listOf("challenge", "progress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Challenge {
        var challenge: ChallengeItem? = null
        var progress: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) asks the wrapper to buffer the nested object before
                // TypenameWrapperAdapter reads it; toJson uses the same wrapper setting.
                0 -> challenge = TypenameWrapperAdapter.obj(true).fromJson(reader, customScalarAdapters)
                1 -> progress = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required: if either key is missing from the response, the !! here throws
        // NullPointerException.
        return Challenge(
            challenge = challenge!!,
            progress = progress!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Challenge) {
        writer.name("challenge")
        TypenameWrapperAdapter.obj(true).toJson(writer, customScalarAdapters, value.challenge)
        writer.name("progress")
        IntAdapter.toJson(writer, customScalarAdapters, value.progress)
    }
}
