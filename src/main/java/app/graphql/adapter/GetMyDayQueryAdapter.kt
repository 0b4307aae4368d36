package app.graphql.adapter

import app.graphql.GetMyDayQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Writes the variables of GetMyDayQuery: the Date! scalar as the calendar day (yyyy-MM-dd) in the
 * device's time zone.
 */
object GetMyDayQueryAdapter {
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyDayQuery) {
        writer.name("date")
        writer.value(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(value.date))
    }
}
