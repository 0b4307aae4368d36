/*
 * Serialises the single corporateId variable of AddCorporateUserMutation as one JSON string field
 * for Apollo. Reading is not supported, because variables only travel to the server.
 */
package app.graphql.adapter

import app.graphql.AddCorporateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of AddCorporateUserMutation; variables are never read back.
 */
object AddCorporateUserVariablesAdapter : Adapter<AddCorporateUserMutation> {
  /**
   * Any attempt to parse this type from a response throws IllegalStateException, so the adapter
   * may only be used for writing.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddCorporateUserMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddCorporateUserMutation) {
    writer.name("corporateId")
    StringAdapter.toJson(writer, customScalarAdapters, value.corporateId)
  }
}
