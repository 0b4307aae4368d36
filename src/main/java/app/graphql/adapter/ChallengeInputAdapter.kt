package app.graphql.adapter

import app.adapter.SessionInputAdapter
import app.graphql.ProgressProgramValsaRioMutation
import l2.Adapter
import l2.CustomScalarAdapters
import l2.Optional
import l2.StringAdapter
import l2.nullable
import l2.obj
import l2.present
import p2.JsonReader
import p2.JsonWriter

object ChallengeInputAdapter : Adapter<ProgressProgramValsaRioMutation> {
    /**
     * This adapter only writes input. fromJson always throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressProgramValsaRioMutation =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressProgramValsaRioMutation) {
        writer.name("challengeId")
        // challengeId and programId are always written. Whether tasks is written depends on the
        // Optional below.
        StringAdapter.toJson(writer, customScalarAdapters, value.challengeId)
        writer.name("programId")
        StringAdapter.toJson(writer, customScalarAdapters, value.programId)
        // Optional field is only written when a value was provided
        if (value.tasks is Optional.Present) {
            writer.name("tasks")
            // Present(null) writes an explicit JSON null. Absent leaves the key out entirely.
            SessionInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.tasks)
        }
    }
}
