package app.graphql.adapter

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.api.Optional
import app.graphql.SetSuggestedTasksMutation
import app.json.JsonReader
import app.json.JsonWriter

object ChallengeInputAdapter2 : Adapter<SetSuggestedTasksMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetSuggestedTasksMutation {
    // Only serialization is supported; reading this type from a response always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetSuggestedTasksMutation) {
    writer.name("challengeId")
    Adapters.string.toJson(writer, customScalarAdapters, value.challengeId)

    // An absent taskIds writes no key at all, while a present null writes an explicit null.
    if (value.taskIds is Optional.Present) {
      writer.name("taskIds")
      Adapters.present(Adapters.nullable(Adapters.list(Adapters.string))).toJson(writer, customScalarAdapters, value.taskIds)
    }
  }
}
