/*
 * Converts SetReplyUserInputMutation.ReplyUserInput, holding one optional id, between JSON and the
 * model.
 */
package app.graphql.adapter

import app.graphql.SetReplyUserInputMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdResultAdapter : Adapter<SetReplyUserInputMutation.ReplyUserInput> {
   private val responseNames = listOf("id")
   
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetReplyUserInputMutation.ReplyUserInput {
      var id: String? = null
      // Exits once selectName finds no id key left; other keys are skipped.
      while (true) {
         when (reader.selectName(responseNames)) {
            0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // A missing or null id is allowed here and simply leaves id null, so {} yields
      // ReplyUserInput(id = null).
      return SetReplyUserInputMutation.ReplyUserInput(
         id = id
      )
   }
   
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetReplyUserInputMutation.ReplyUserInput) {
      // Writes id even when null, as JSON null.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
   }
}
