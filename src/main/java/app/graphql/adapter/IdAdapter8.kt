/*
 * Maps the reportedBy object of the report-post mutation to and from JSON; it reads and writes a
 * single id key.
 */
package app.graphql.adapter

import app.graphql.ReportCommunityPostMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdAdapter8 : Adapter<ReportCommunityPostMutation.ReportedBy> {

    /**
     * selectName returns 0 only for "id"; any other result ends the read loop.
     */
    private val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportCommunityPostMutation.ReportedBy {

        var id: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // id is non-null in the model, so a response object lacking it throws NullPointerException
        // at this !! rather than producing a value.
        return ReportCommunityPostMutation.ReportedBy(id!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportCommunityPostMutation.ReportedBy) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
