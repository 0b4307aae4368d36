/*
 * Sends the firstName string as the only variable of the name edit; the reverse direction throws.
 */
package app.graphql.adapter

import app.graphql.EditNameMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of EditNameMutation; variables are never read back.
 */
object EditNameVariablesAdapter : Adapter<EditNameMutation> {
  /**
   * Throws unconditionally, so the reader passed in is left untouched.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditNameMutation =
      throw IllegalStateException("Input type used in output position")

  /**
   * firstName is non-null, so StringAdapter is used; for example, "Ann" is written as "firstName":
   * "Ann".
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditNameMutation) {
    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
  }
}
