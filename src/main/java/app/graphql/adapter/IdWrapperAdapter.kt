/*
 * Converts GetActiveChallengeDetailQuery.UserInput, which carries only an optional id, between
 * JSON and the model.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.graphql.GetActiveChallengeDetailQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdWrapperAdapter : Adapter<GetActiveChallengeDetailQuery.UserInput> {
  private val fieldNames = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetActiveChallengeDetailQuery.UserInput {
    var id: String? = null
    while(true) {
      when(reader.selectName(fieldNames)) {
        // NullableStringAdapter accepts a JSON null, so id may be null as well as absent.
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no !! on id: an object with no id key still yields UserInput(id = null).
    return GetActiveChallengeDetailQuery.UserInput(
      id = id
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetActiveChallengeDetailQuery.UserInput) {
    writer.name("id")
    // A null id is written out as an explicit null rather than being left out.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
