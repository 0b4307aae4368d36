/*
 * Writes the utmSourceKey variable of AddUserCampaignKeyMutation as one JSON string field.
 * fromJson throws, as this adapter serves only the request side.
 */
package app.graphql.adapter

import app.graphql.AddUserCampaignKeyMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of AddUserCampaignKeyMutation; variables are never read back.
 */
object AddUserCampaignKeyMutationVariablesAdapter : Adapter<AddUserCampaignKeyMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddUserCampaignKeyMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddUserCampaignKeyMutation) {
    // The field name must be written before its value, because JsonWriter pairs the two calls into
    // one name and value entry in order.
    writer.name("utmSourceKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.utmSourceKey)
  }
}
