/*
 * Converts the single nullable string field addUserCampaignKey between JSON and
 * AddUserCampaignKeyMutation.Data, reading it from anywhere in the object and writing it back
 * under the same key.
 */
package app.graphql.adapter

import app.graphql.AddUserCampaignKeyMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AddUserCampaignKeyAdapter : Adapter<AddUserCampaignKeyMutation.Data> {
    private val RESPONSE_KEYS = listOf("addUserCampaignKey")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddUserCampaignKeyMutation.Data {
        var addUserCampaignKey:String? = null
        while(true) {
            // selectName returns 0 for addUserCampaignKey and -1 once the object has no more
            // fields, which returns from the loop with whatever was read; a response without the
            // key yields Data(null).
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> addUserCampaignKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else->return AddUserCampaignKeyMutation.Data(addUserCampaignKey)
            }
        }

    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddUserCampaignKeyMutation.Data) {
        writer.name("addUserCampaignKey")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.addUserCampaignKey)
    }
}
