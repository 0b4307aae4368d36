package app.graphql.adapter

import app.graphql.SetSuggestedTasksMutation
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter

object SetSuggestedTasksAdapter : Adapter<SetSuggestedTasksMutation.Data> {
    private val RESPONSE_NAMES =
        listOf("setSuggestedTasks")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SetSuggestedTasksMutation.Data {
        // This holds the setSuggestedTasks field. It stays null when the key is absent or its
        // value is null.
        var personalMinichallenges: SetSuggestedTasksMutation.SetSuggestedTasks? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> personalMinichallenges = Adapters.optional(Adapters.nonNull(IdAdapter4))
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return SetSuggestedTasksMutation.Data(personalMinichallenges)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SetSuggestedTasksMutation.Data
    ) {
        writer.name("setSuggestedTasks")
        // The key is always written, as null when value.setSuggestedTasks is null.
        Adapters.optional(Adapters.nonNull(IdAdapter4)).toJson(writer, customScalarAdapters, value.setSuggestedTasks)
    }
}
