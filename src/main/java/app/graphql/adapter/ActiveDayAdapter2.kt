/*
 * Converts one ProgramProgress object between JSON and its model. The object holds an optional day
 * number plus a nested program and task group, which are handled by SeriesFlagAdapter and
 * IdNameAdapter5 wrapped with obj() and nullable(). fromJson expects the reader to be inside an
 * object that is already open, and it collects the fields in any order. toJson writes the three
 * names in a fixed order into an object the caller has opened.
 */
package app.graphql.adapter

import app.graphql.GetProgramProgressShortListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ActiveDayAdapter2 : Adapter<GetProgramProgressShortListQuery.ProgramProgress> {
    /**
     * Each key's position in this list is the index that selectName returns, so the when branches
     * below must keep the same order.
     */
    private val RESPONSE_KEYS: List<String> = listOf("activeDay", "program", "taskGroup")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProgramProgressShortListQuery.ProgramProgress {
        var activeDay: Int? = null
        var program: GetProgramProgressShortListQuery.ProgressProgramInfo? = null
        var taskGroup: GetProgramProgressShortListQuery.ProgramTaskGroup? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> activeDay = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> program = SeriesFlagAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> taskGroup = IdNameAdapter5.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> {
                    // Reached when selectName reports no further listed key; any listed field that
                    // never appeared stays null here.
                    return GetProgramProgressShortListQuery.ProgramProgress(
                        activeDay = activeDay,
                        program = program,
                        taskGroup = taskGroup
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProgramProgressShortListQuery.ProgramProgress) {
        writer.name("activeDay")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.activeDay)
        writer.name("program")
        SeriesFlagAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.program)
        writer.name("taskGroup")
        IdNameAdapter5.obj().nullable().toJson(writer, customScalarAdapters, value.taskGroup)
    }
}
