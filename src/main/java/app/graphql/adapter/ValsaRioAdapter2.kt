/*
 * Converts GetProgramProgressQuery.GetProgramProgress to and from JSON. Its four nullable fields
 * are two nested objects, programProgression and taskGroup, parsed by ChallengeProgressAdapter3
 * and IdNameAdapter3, the string valsaRioId, and tasks, which stays untyped JSON. fromJson
 * collects them in any order, and toJson writes all four keys in a fixed order, nulls included.
 */
package app.graphql.adapter

import app.graphql.GetProgramProgressQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ValsaRioAdapter2 : Adapter<GetProgramProgressQuery.GetProgramProgress> {
    private val RESPONSE_NAMES = listOf("programProgression", "taskGroup", "valsaRioId", "tasks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProgramProgressQuery.GetProgramProgress {
        var programProgression: GetProgramProgressQuery.ProgramProgression? = null
        var taskGroup: GetProgramProgressQuery.TaskGroup? = null
        var valsaRioId: String? = null
        // tasks is typed Any? because NullableAnyAdapter returns the raw JSON value, such as a
        // map, list, string, number or boolean, with no schema type.
        var tasks: Any? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> programProgression = ChallengeProgressAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> taskGroup = IdNameAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> valsaRioId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The tasks value is read in whatever shape it has: an empty array reads as an
                // empty list, and a missing key leaves tasks null.
                3 -> tasks = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetProgramProgressQuery.GetProgramProgress(
            programProgression = programProgression,
            taskGroup = taskGroup,
            valsaRioId = valsaRioId,
            tasks = tasks
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProgramProgressQuery.GetProgramProgress) {
        writer.name("programProgression")
        ChallengeProgressAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.programProgression)
        writer.name("taskGroup")
        IdNameAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.taskGroup)
        writer.name("valsaRioId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.valsaRioId)
        writer.name("tasks")
        // NullableAnyAdapter turns maps, lists and primitives back into JSON, so the value
        // fromJson read for tasks can be written out again here.
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.tasks)
    }
}
