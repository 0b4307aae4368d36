/*
 * Reads and writes the Product object of the program join description query, which holds a single
 * required "id" string.
 */
package app.graphql.adapter

import app.graphql.GetProgramJoinDescriptionQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdentifierAdapter : Adapter<GetProgramJoinDescriptionQuery.Product> {
  private val RESPONSE_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetProgramJoinDescriptionQuery.Product {
    // This is lateinit with no default, so if the JSON has no "id" field, passing id to the
    // constructor throws UninitializedPropertyAccessException and no Product is built.
    lateinit var id: kotlin.String
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter is the non-null string adapter, so a JSON null is not taken as a value
        // here.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetProgramJoinDescriptionQuery.Product(
        id
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetProgramJoinDescriptionQuery.Product,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
