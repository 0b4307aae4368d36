/*
 * Writes the variables of ProgressChallengeMutation as JSON: id and activeDay are always sent, and
 * task only when it is set. Parsing is unsupported and throws IllegalStateException.
 */
package app.graphql.adapter

import app.adapter.ScheduleInputAdapter
import app.graphql.ProgressChallengeMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object TaskDayInputAdapter: Adapter<ProgressChallengeMutation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ProgressChallengeMutation {
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProgressChallengeMutation
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // The write order is id, then task if present, then activeDay. An absent task leaves just
        // two keys, while Present(null) writes "task": null.
        if(value.task is Optional.Present) {
            writer.name("task")
            // A present task object is written by ScheduleInputAdapter inside its own begin/end
            // object pair.
            ScheduleInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.task)
        }
        writer.name("activeDay")
        IntAdapter.toJson(writer, customScalarAdapters, value.activeDay)
    }
}
