package app.graphql.adapter

import app.graphql.SetReplyUserInputMutation
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

/**
 * Reads and writes the mutation's data object. Its only field, "replyUserInput", may be null or
 * absent, and either way the property ends up null.
 */
internal object ReplyUserInputAdapter: Adapter<SetReplyUserInputMutation.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetReplyUserInputMutation.Data {
    var replyUserInput: SetReplyUserInputMutation.ReplyUserInput? = null

    while (true) {
      // The branch number is the name's position in RESPONSE_NAMES. Any other result ends the
      // loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> replyUserInput = Adapters.nullable(Adapters.obj(IdResultAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return SetReplyUserInputMutation.Data(
        replyUserInput = replyUserInput
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetReplyUserInputMutation.Data) {
    writer.name("replyUserInput")
    Adapters.nullable(Adapters.obj(IdResultAdapter)).toJson(writer, customScalarAdapters, value.replyUserInput)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "replyUserInput"
  )
}
