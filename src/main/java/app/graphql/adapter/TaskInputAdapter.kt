/*
 * Serializes the progress mutation's variables. The required id is always written, while task and
 * status are written only when they are Optional.Present. Reading from JSON is not supported and
 * throws.
 */
package app.graphql.adapter

import app.adapter.SessionInputAdapter
import app.adapter.StatusAdapter
import app.graphql.ProgressValsaRioMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TaskInputAdapter : Adapter<ProgressValsaRioMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressValsaRioMutation {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressValsaRioMutation) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // With Absent, "task" is left out of the JSON; Present(null) writes "task": null, and a
        // present value is written by SessionInputAdapter as a nested object.
        if (value.task is Optional.Present) {
            writer.name("task")
            SessionInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.task)
        }
        if (value.status is Optional.Present) {
            writer.name("status")
            // StatusAdapter encodes the status, and nullable() writes an explicit null as JSON
            // null.
            StatusAdapter.nullable().present()
                .toJson(writer, customScalarAdapters, value.status)
        }
    }
}
