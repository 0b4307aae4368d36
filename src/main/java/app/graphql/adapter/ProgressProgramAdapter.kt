/*
 * Handles the data root of ProgramProgressMutation, passing the progressProgram object to
 * IdAdapter5, wrapped as a nullable object, in both directions.
 */
package app.graphql.adapter

import app.graphql.ProgramProgressMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProgressProgramAdapter : Adapter<ProgramProgressMutation.Data> {
    private val RESPONSE_NAMES = listOf("progressProgram")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ProgramProgressMutation.Data {
        var progressProgram: ProgramProgressMutation.ProgressProgram? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() lets a JSON null pass through as null instead of being handed to
                // IdAdapter5, whose obj() wrapper expects an object.
                0 -> progressProgram = IdAdapter5.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No !! is used, so both a missing key and a null value give a Data with a null
        // progressProgram.
        return ProgramProgressMutation.Data(progressProgram)
    }
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProgramProgressMutation.Data
    ) {
        writer.name("progressProgram")
        IdAdapter5.obj().nullable().toJson(writer, customScalarAdapters, value.progressProgram)
    }
}
