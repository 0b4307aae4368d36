/*
 * Reads and writes SetReplyUserInputMutation.Data, whose one field, replyUserInput, is an optional
 * object delegated to IdResultAdapter.
 */
package app.graphql.adapter

import app.graphql.SetReplyUserInputMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ReplyUserInputAdapter: Adapter<SetReplyUserInputMutation.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetReplyUserInputMutation.Data {
    var replyUserInput: SetReplyUserInputMutation.ReplyUserInput? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() wraps IdResultAdapter's field handling with the object's begin and end; nullable()
        // lets the key be JSON null.
        0 -> replyUserInput = IdResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // There is no !! here, so a missing replyUserInput key still builds Data, with a null value.
    return SetReplyUserInputMutation.Data(
        replyUserInput = replyUserInput
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetReplyUserInputMutation.Data) {
    writer.name("replyUserInput")
    IdResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.replyUserInput)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "replyUserInput"
  )
}
