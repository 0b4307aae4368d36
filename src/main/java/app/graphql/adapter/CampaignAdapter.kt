/*
 * Converts a campaign object between JSON and GetCampaignQuery.GetCampaign. It reads fields by
 * name in whatever order they arrive and writes id, image and title in a fixed order. A field that
 * is missing or null stays null.
 */
package app.graphql.adapter

import app.graphql.GetCampaignQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes one campaign: id, image and title, each of which may be null.
 */
object CampaignAdapter : Adapter<GetCampaignQuery.GetCampaign> {
    /**
     * The order matters: selectName returns an index into this list, and the when branches in
     * fromJson map 0, 1 and 2 to id, image and title.
     */
    private val RESPONSE_NAMES = listOf("id", "image", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCampaignQuery.GetCampaign {
        var id: String? = null
        var image: String? = null
        var title: String? = null
        // Any index outside 0..2 ends the loop. For example, {"title":"A","id":"1"} gives id "1",
        // image null and title "A".
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetCampaignQuery.GetCampaign(id = id, image = image, title = title)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCampaignQuery.GetCampaign) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("image")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}
