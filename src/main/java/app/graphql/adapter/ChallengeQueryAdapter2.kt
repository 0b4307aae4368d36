/*
 * Reads and writes the top-level Data of the challenge user-inputs query, whose only key,
 * getChallenge, is handed to UserInputsAdapter. obj() lets the nested adapter work on a whole JSON
 * object, and nullable() turns a JSON null into a null getChallenge.
 */
package app.graphql.adapter

import app.graphql.GetChallengeUserInputsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ChallengeQueryAdapter2 : Adapter<GetChallengeUserInputsQuery.Data> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChallengeUserInputsQuery.Data) {
        writer.name("getChallenge")
        UserInputsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getChallenge)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChallengeUserInputsQuery.Data {
        // Left null when getChallenge is absent or null, and Data accepts that without a check.
        var challenge: GetChallengeUserInputsQuery.GetChallenge? = null

        // A selectName result of 0 reads getChallenge; any other result ends the loop and returns
        // what was read so far.
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> challenge = UserInputsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return GetChallengeUserInputsQuery.Data(
                getChallenge = challenge
        )
    }

    private val RESPONSE_NAMES = listOf(
            "getChallenge"
    )
}
