/*
 * Converts the getNotificationLogs field of GetNotificationsQuery between JSON and Data, parsing
 * each log entry with FeedItemAdapter.
 */
package app.graphql.adapter

import app.graphql.GetNotificationsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NotificationLogsAdapter : Adapter<GetNotificationsQuery.Data> {
    private val RESPONSE_KEYS = listOf("getNotificationLogs")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.Data {
        var logs: List<GetNotificationsQuery.GetNotificationLog?>? = null
        // Rather than breaking out, the else branch returns directly once selectName reports no
        // further known keys, so Data is built from whatever was read.
        while(true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // The nullable, list and obj wrappers handle a null list, null entries inside it,
                // and the object braces of each entry.
                0 -> logs = FeedItemAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else->return GetNotificationsQuery.Data(logs)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNotificationsQuery.Data) {
        writer.name("getNotificationLogs")
        FeedItemAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.getNotificationLogs)
    }
}
