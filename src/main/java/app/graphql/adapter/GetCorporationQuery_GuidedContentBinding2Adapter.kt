/*
 * Writes the corporation query's corporateId string as its only variable; the read direction
 * throws.
 */
package app.graphql.adapter

import app.graphql.GetCorporationQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of GetCorporationQuery; variables are never read back.
 */
object GetCorporationQuery_GuidedContentBinding2Adapter : Adapter<GetCorporationQuery> {
  /**
   * Always throws, so this adapter cannot turn JSON into a GetCorporationQuery.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCorporationQuery =
      throw IllegalStateException("Input type used in output position")

  /**
   * The key corporateId matches the property, and the caller must already have begun the enclosing
   * JSON object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCorporationQuery) {
    writer.name("corporateId")
    StringAdapter.toJson(writer, customScalarAdapters, value.corporateId)
  }
}
