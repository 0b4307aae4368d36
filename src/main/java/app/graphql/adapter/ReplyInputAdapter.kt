/*
 * Serializes the variables of SetReplyUserInputMutation. toJson writes id, inputId, type and
 * reply, each through a non-nullable adapter, and reading is not supported.
 */
package app.graphql.adapter

import app.graphql.SetReplyUserInputMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.adapter.MealFilterAdapter
import app.adapter.ValueInputAdapter

object ReplyInputAdapter : Adapter<SetReplyUserInputMutation> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): SetReplyUserInputMutation {
    // Throws on every call, so this adapter can only be used for writing.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetReplyUserInputMutation
  ) {
    // Writes the fields in this order without opening or closing an object, so the caller must
    // provide the braces.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("inputId")
    StringAdapter.toJson(writer, customScalarAdapters, value.inputId)
    writer.name("type")
    MealFilterAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("reply")
    // reply goes through ValueInputAdapter wrapped in obj() without nullable(), so it must be
    // present.
    ValueInputAdapter.obj().toJson(writer, customScalarAdapters, value.reply)
  }
}
