/*
 * Converts the top-level data of the unread-notification-count query; its one root field,
 * getUnreadNotificationCount, maps to the unreadCount property.
 */
package app.graphql.adapter

import com.norvolio.wannawell.GetUnreadNotificationCountQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UnreadNotificationCountAdapter : Adapter<GetUnreadNotificationCountQuery.Data> {

    private val RESPONSE_NAMES = listOf("getUnreadNotificationCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUnreadNotificationCountQuery.Data {
        // The JSON key and the property have different names, so the key string appears in both
        // RESPONSE_NAMES and toJson and must be changed in both.
        var unreadCount: Int? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> unreadCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing key and "getUnreadNotificationCount": null both give Data(null); a count of 4
        // gives Data(4).
        return GetUnreadNotificationCountQuery.Data(unreadCount)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUnreadNotificationCountQuery.Data) {

        writer.name("getUnreadNotificationCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.unreadCount)
    }
}
