/*
 * Writes the campaign query's key variable as a JSON string and refuses to parse.
 */
package app.graphql.adapter

import app.graphql.GetCampaignQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of GetCampaignQuery; variables are never read back.
 */
object GetCampaignVariablesAdapter : Adapter<GetCampaignQuery> {
  /**
   * Every call throws, and nothing is read from the reader.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCampaignQuery =
      throw IllegalStateException("Input type used in output position")

  /**
   * The JSON key is literally key and takes value.key, for example "key": "spring", inside an
   * object the caller already opened.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCampaignQuery) {
    writer.name("key")
    StringAdapter.toJson(writer, customScalarAdapters, value.key)
  }
}
