package app.graphql.adapter

import app.graphql.GetChallengeUserInputsQuery
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

/**
 * The top-level Data of GetChallengeUserInputsQuery, whose only key is decoded through
 * UserInputsAdapter.
 */
internal object ChallengeQueryAdapter2 : Adapter<GetChallengeUserInputsQuery.Data> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChallengeUserInputsQuery.Data) {
        // The JSON key "getChallenge" differs from the property name challenge, so this name and
        // RESPONSE_NAMES must stay in step.
        writer.name("getChallenge")
        Adapters.b(Adapters.d(UserInputsAdapter, false)).toJson(writer, customScalarAdapters, value.challenge)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChallengeUserInputsQuery.Data {
        var challenge: GetChallengeUserInputsQuery.GetChallenge? = null

        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> challenge = Adapters.b(Adapters.d(UserInputsAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Without a "getChallenge" key, challenge stays null.
        return GetChallengeUserInputsQuery.Data(
                challenge = challenge
        )
    }

    private val RESPONSE_NAMES = listOf(
            "getChallenge"
    )
}
