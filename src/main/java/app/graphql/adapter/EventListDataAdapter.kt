/*
 * Converts the events query's response data between JSON and its Data object, which has one field,
 * getEventList, a list of items that LinkAdapter reads and writes. Neither method begins or ends
 * the enclosing JSON object, so the caller must already have opened it.
 */
package app.graphql.adapter

import app.graphql.GetEventsQuery.Data
import app.graphql.GetEventsQuery.GetEventList
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.GetEventsQuery

object EventListDataAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("getEventList")

    @Suppress("DUPLICATE_LABEL_IN_WHEN")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var getEventList: List<GetEventsQuery.GetEventList>? = null
        while (true) {
            // selectName gives the index of the next field name within RESPONSE_NAMES, and 0 is
            // the only branch; any other result ends the loop, so if the field never appears,
            // getEventList stays null.
            when (reader.selectName(RESPONSE_NAMES)) {
                // Reading from the inside out: each element must be an object, because the
                // elements are not nullable, and the whole array may be JSON null, which gives a
                // null list.
                0 -> getEventList = LinkAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
            getEventList = getEventList
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("getEventList")
        LinkAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.getEventList)
    }

}
