package app.graphql.adapter

import app.graphql.ProgressProgramMutation
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

/**
 * progressProgram is optional. Both an explicit null and a missing key produce Data(null).
 */
object ProgressProgramAdapter : Adapter<ProgressProgramMutation.Data> {
    private val RESPONSE_NAMES = listOf("progressProgram")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ProgressProgramMutation.Data {
        var progressProgram: ProgressProgramMutation.ProgressProgram? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The nullable wrapper must also wrap the adapter in toJson so that a null value
                // round-trips.
                0 -> progressProgram = Adapters.nullable(
                    Adapters.obj(
                        IdAdapter5
                    )
                ).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ProgressProgramMutation.Data(progressProgram)
    }
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProgressProgramMutation.Data
    ) {
        writer.name("progressProgram")
        Adapters.nullable(Adapters.obj(IdAdapter5)).toJson(writer, customScalarAdapters, value.progressProgram)
    }
}
