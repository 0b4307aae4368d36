/*
 * Decodes and encodes TaskSelectionData for GetProgramTaskSelectionListQuery. Its single field,
 * getProgramTaskSelectionList, is an optional list of optional task selections. Each element is an
 * object handled by DayTasksAdapter, and the same adapter chain is used for reading and writing.
 */
package app.graphql.adapter

import app.graphql.GetProgramTaskSelectionListQuery.TaskSelectionData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.graphql.GetProgramTaskSelectionListQuery

object ProgramTaskSelectionListAdapter : Adapter<TaskSelectionData> {

    val RESPONSE_NAMES = listOf(
        "getProgramTaskSelectionList"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TaskSelectionData {
        var getProgramTaskSelectionList: List<GetProgramTaskSelectionListQuery.TaskSelection?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The chain accepts null at both levels. A missing or null field leaves the list
                // null, and null array entries are kept as null items rather than removed.
                0 -> getProgramTaskSelectionList =
                    DayTasksAdapter.obj().nullable().list().nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )
                else -> break@loop
            }
        }
        return TaskSelectionData(
            getProgramTaskSelectionList
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TaskSelectionData
    ) {
        writer.name("getProgramTaskSelectionList")
        // The Kotlin property is programTaskSelectionList, but it is written under the JSON name
        // getProgramTaskSelectionList, so fromJson can read it back.
        DayTasksAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.programTaskSelectionList)
    }
}
