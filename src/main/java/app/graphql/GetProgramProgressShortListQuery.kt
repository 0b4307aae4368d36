/*
 * Describes the variable-free query that lists program progress entries, each with its active day,
 * the program's id and series flag, and its task group's id and name. Apollo sends the text from
 * ShortListDocument, and ProgramProgressListAdapter maps the reply into ShortListData. Its entries
 * nest ProgressProgramInfo and ProgramTaskGroup in the same way the document nests program and
 * taskGroup.
 */
package app.graphql

import app.graphql.adapter.ProgramProgressListAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class GetProgramProgressShortListQuery : Query<GetProgramProgressShortListQuery.ShortListData> {
  /**
   * Empty because the document takes no arguments.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<ShortListData> = ProgramProgressListAdapter.obj()

  override fun id(): String = "0a83870ba57518636e6b48020d4bd5dede4d12ca9461a5e64bc6cd47cdcff093"

  override fun document(): String = ShortListDocument.document()

  /**
   * All instances are equal and hash alike, since the query carries no fields of its own.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == GetProgramProgressShortListQuery::class

  override fun hashCode(): Int = GetProgramProgressShortListQuery::class.hashCode()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  override fun name(): String = "GetProgramProgressShortList"

  object ShortListDocument {
    fun document(): String =
      "query GetProgramProgressShortList { getProgramProgressList { activeDay program { id isSeries } taskGroup { id name } } }"
  }

  data class ShortListData(
    val progressList: List<ProgramProgress>?
  ) : Query.Data {
    /**
     * The label uses the GraphQL field name getProgramProgressList rather than progressList.
     */
    override fun toString(): String = "Data(getProgramProgressList=$progressList)"
  }

  /**
   * Every field is nullable, so an entry may lack its day, program or task group, and callers must
   * check each one before use.
   */
  data class ProgramProgress(
    val activeDay: Int?,
    val program: ProgressProgramInfo?,
    val taskGroup: ProgramTaskGroup?
  ) {
    override fun toString(): String =
      "GetProgramProgressList(activeDay=$activeDay, program=$program, taskGroup=$taskGroup)"
  }

  data class ProgressProgramInfo(
    val id: String?,
    val isSeries: Boolean?
  ) {
    override fun toString(): String = "Program(id=$id, isSeries=$isSeries)"
  }

  data class ProgramTaskGroup(
    val id: String?,
    val name: String?
  ) {
    override fun toString(): String = "TaskGroup(id=$id, name=$name)"
  }
}
