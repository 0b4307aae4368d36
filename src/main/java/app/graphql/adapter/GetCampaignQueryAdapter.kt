/*
 * Converts GetCampaignQuery.Data, whose only field, getCampaign, is a nullable object handed to
 * CampaignAdapter.
 */
package app.graphql.adapter

import app.graphql.GetCampaignQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GetCampaignQueryAdapter : Adapter<GetCampaignQuery.Data> {
  private val FIELD_NAMES: List<String> = listOf(
    "getCampaign"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCampaignQuery.Data {
    var _getCampaign: GetCampaignQuery.GetCampaign? = null
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        // obj() opens and closes the nested campaign object around CampaignAdapter, and nullable()
        // lets a JSON null through as a null getCampaign.
        0 -> _getCampaign = CampaignAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetCampaignQuery.Data(
      getCampaign = _getCampaign
    )
  }

  /**
   * Writes the single getCampaign name and its value, which is null when no campaign was decoded.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCampaignQuery.Data) {
    writer.name("getCampaign")
    CampaignAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getCampaign)
  }
}
