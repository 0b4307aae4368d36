/*
 * Serializes ProgramProgressMutation, writing programId through StringAdapter and status through
 * LabelStringAdapter. It only writes: fromJson always throws IllegalStateException, so the adapter
 * can be used only for output.
 */
package app.graphql.adapter

import app.adapter.LabelStringAdapter
import app.graphql.ProgramProgressMutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

object ProgramJoinInputAdapter : Adapter<ProgramProgressMutation> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ProgramProgressMutation {
        // Any attempt to parse this type from a response fails here at once rather than producing
        // a partial object.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProgramProgressMutation
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProgramProgressMutation
    ) {
        // Both keys are written every time, each value passed to its adapter as it stands.
        writer.name("programId")
        StringAdapter.toJson(writer, customScalarAdapters, value.programId)
        writer.name("status")
        LabelStringAdapter.toJson(writer, customScalarAdapters, value.status)
    }
}
