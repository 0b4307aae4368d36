package app.graphql.adapter

import app.graphql.GetProgramTaskSelectionListQuery.ProgramTaskSelectionList
import app.graphql.GetProgramTaskSelectionListQuery.TaskSelectionData
import app.network.api.Adapter
import app.network.api.Adapters
import app.network.api.CustomScalarAdapters
import app.network.json.JsonReader
import app.network.json.JsonWriter

/**
 * Top-level data for the task selection list. Each non-null entry is decoded by DayTasksAdapter.
 */
object ProgramTaskSelectionListAdapter : Adapter<TaskSelectionData> {

    val RESPONSE_NAMES = listOf(
        "getProgramTaskSelectionList"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TaskSelectionData {
        var getProgramTaskSelectionList: List<ProgramTaskSelectionList?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Both the list and its entries may be null. A missing key leaves the list null.
                0 -> getProgramTaskSelectionList =
                    Adapters.nullable(
                        Adapters.list(
                            Adapters.nullable(
                                Adapters.obj(
                                    DayTasksAdapter
                                )
                            )
                        )
                    ).fromJson(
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
        // The key stays "getProgramTaskSelectionList" while the property is
        // programTaskSelectionList. The written key must equal the RESPONSE_NAMES entry for
        // fromJson to read it back.
        writer.name("getProgramTaskSelectionList")
        Adapters.nullable(
            Adapters.list(
                Adapters.nullable(
                    Adapters.obj(
                        DayTasksAdapter
                    )
                )
            )
        ).toJson(writer, customScalarAdapters, value.programTaskSelectionList)
    }
}
