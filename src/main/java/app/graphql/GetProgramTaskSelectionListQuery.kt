/*
 * Describes the query that fetches one program's task selections grouped by day, where each task
 * has an id, name and short description. serializeVariables writes programId through
 * ProgramTaskSelectionInputAdapter, and Apollo sends the text from TaskSelectionDocument.
 * ProgramTaskSelectionListAdapter maps the reply into TaskSelectionData, then into TaskSelection
 * and Task2.
 */
package app.graphql

import app.graphql.adapter.ProgramTaskSelectionInputAdapter
import app.graphql.adapter.ProgramTaskSelectionListAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * programId is non-null to match the document's String! variable. As a data class,
 * GetProgramTaskSelectionListQuery("p1") equals another one built with "p1" but not one built with
 * "p2".
 */
data class GetProgramTaskSelectionListQuery(
  val programId: String
) : Query<GetProgramTaskSelectionListQuery.TaskSelectionData> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProgramTaskSelectionInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<TaskSelectionData> = ProgramTaskSelectionListAdapter.obj()

  override fun id(): String = "7cd73dbde135087a100c12c3bb406398b0ca39ec7b96a285d591605db1be67d0"

  override fun document(): String = TaskSelectionDocument.document()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  override fun name(): String = "GetProgramTaskSelectionList"

  object TaskSelectionDocument {
    fun document(): String =
      "query GetProgramTaskSelectionList(\$programId: String!) { getProgramTaskSelectionList(programId: \$programId) { day tasks { id name shortDescription } } }"
  }

  /**
   * Both the list and its entries may be null, so a day slot can come back as null instead of a
   * TaskSelection.
   */
  data class TaskSelectionData(
    val programTaskSelectionList: List<TaskSelection?>?
  ) : Query.Data {
    override fun toString(): String = "Data(getProgramTaskSelectionList=$programTaskSelectionList)"
  }

  data class TaskSelection(
    val day: Int?,
    val tasks: List<Task2>?
  ) {
    override fun toString(): String = "GetProgramTaskSelectionList(day=$day, tasks=$tasks)"
  }

  data class Task2(
    val id: String?,
    val name: String?,
    val shortDescription: String?
  ) {
    override fun toString(): String = "Task(id=$id, name=$name, shortDescription=$shortDescription)"
  }
}
