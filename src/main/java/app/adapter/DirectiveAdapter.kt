/*
 * Serializes a DirectiveInput as the body of a GraphQL input object by writing its directiveId
 * field. Reading is refused, because input types only travel from client to server.
 */
package app.adapter

import app.model.DirectiveInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DirectiveAdapter : Adapter<DirectiveInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DirectiveInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DirectiveInput) {
    DirectiveAdapter.write(writer, customScalarAdapters, value)
  }

  /**
   * Writes a name and a value only, so the caller must already have begun the JSON object and must
   * end it afterwards.
   */
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DirectiveInput) {
    writer.name("directiveId")
    StringAdapter.toJson(writer, customScalarAdapters, value.directiveId)
  }
}
