/*
 * Serializes the variables of ProgressProgramValsaRioMutation as GraphQL input JSON. toJson always
 * writes challengeId and programId as non-null strings, then writes tasks only when it is
 * Optional.Present. fromJson refuses to read.
 */
package app.graphql.adapter

import app.adapter.SessionInputAdapter
import app.graphql.ProgressProgramValsaRioMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChallengeInputAdapter : Adapter<ProgressProgramValsaRioMutation> {
    /**
     * Reading is not supported here, and any call throws IllegalStateException with this message.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressProgramValsaRioMutation =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressProgramValsaRioMutation) {
        writer.name("challengeId")
        StringAdapter.toJson(writer, customScalarAdapters, value.challengeId)
        writer.name("programId")
        StringAdapter.toJson(writer, customScalarAdapters, value.programId)
        // Optional field is only written when a value was provided
        if (value.tasks is Optional.Present) {
            writer.name("tasks")
            // Optional.Present(null) writes "tasks": null, whereas Optional.Absent leaves the key
            // out, so the JSON tells an explicit null apart from an omitted field; obj() supplies
            // the braces around SessionInputAdapter's fields.
            SessionInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.tasks)
        }
    }
}
