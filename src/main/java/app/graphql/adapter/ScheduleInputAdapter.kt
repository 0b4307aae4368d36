/*
 * Serializes the select-task mutation's variables; reading them from JSON is not supported. The
 * required id is always written. Each of the three optional variables is written only when it is
 * Optional.Present, so the JSON shows whether a variable was sent at all or sent as an explicit
 * null.
 */
package app.graphql.adapter

import app.graphql.SelectTaskMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ScheduleInputAdapter : Adapter<SelectTaskMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectTaskMutation {
        // Throws IllegalStateException whenever this adapter is asked to parse JSON.
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelectTaskMutation) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // With Optional.Absent the name is left out entirely; Optional.Present(null) still writes
        // "taskIds": null because of nullable().
        if (value.taskIds is Optional.Present) {
            writer.name("taskIds")
            // present() unwraps the Optional before the list adapter writes each id as a string.
            StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.taskIds)
        }
        if (value.challengeDays is Optional.Present) {
            writer.name("challengeDays")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.challengeDays)
        }
        if (value.fastingStartTime is Optional.Present) {
            writer.name("fastingStartTime")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.fastingStartTime)
        }
    }
}
