/*
 * Describes a GraphQL mutation that sends a challenge id with an optional task id list, day count
 * and fasting start time, and reads back one id. ScheduleInputAdapter writes the variables from
 * the operation, and SelectTasksAdapter parses the reply into Data holding SelectTasks. The three
 * optional values are Apollo Optional wrappers, so each can be left out, sent as null or sent with
 * a value, and equality compares the wrappers, not only their contents.
 */
package app.graphql

import app.graphql.adapter.ScheduleInputAdapter
import app.graphql.adapter.SelectTasksAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The constructor value id is bound to the challengeId argument in the document, not to a task.
 */
class SelectTaskMutation(
  val id: String,
  val taskIds: Optional<List<String>?>,
  val challengeDays: Optional<Int?>,
  val fastingStartTime: Optional<String?>,
) : Mutation<SelectTaskMutation.Data> {
  // Serializes the operation variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ScheduleInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  // Adapter for the response data
  override fun adapter(): Adapter<Data> = SelectTasksAdapter.obj()

  // Operation hash
  override fun id(): String =
      "7aa3257922e91a0b63c9e434cbf56823afafd60b1711add15285bd666744c449"

  // Operation document
  override fun document(): String = Companion.document()

  override fun equals(`other`: Any?): Boolean {
    if (this === `other`) return true

    if (`other` !is SelectTaskMutation) return false
    if (this.id != `other`.id) return false
    if (this.taskIds != `other`.taskIds) return false
    if (this.challengeDays != `other`.challengeDays) return false
    if (this.fastingStartTime != `other`.fastingStartTime) return false

    return true
  }

  /**
   * Mixes the four inputs with multiplier 31, hashing the Optional wrappers themselves; with
   * hashes a, b, c and d, the result is ((31*a + b)*31 + c)*31 + d.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + taskIds.hashCode()
    result = 31 * result + challengeDays.hashCode()
    result = 31 * result + fastingStartTime.hashCode()
    return result
  }

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
  /**
   * This string matches the operation name in the document, not the selectTasks root field.
   */
  override fun name(): String = "selectTaskMutation"

  override fun toString(): String =
      "SelectTaskMutation(id=$id, taskIds=$taskIds, challengeDays=$challengeDays, fastingStartTime=$fastingStartTime)"

  class Data(
    val selectTasks: SelectTasks?,
  ) : Mutation.Data {
    override fun equals(`other`: Any?): Boolean {
      if (this === `other`) return true

      if (`other` !is Data) return false
      if (this.selectTasks != `other`.selectTasks) return false

      return true
    }

    override fun hashCode(): Int = selectTasks?.hashCode() ?: 0

    override fun toString(): String = "Data(selectTasks=$selectTasks)"
  }

  class SelectTasks(
    val id: String?,
  ) {
    override fun equals(`other`: Any?): Boolean {
      if (this === `other`) return true

      if (`other` !is SelectTasks) return false
      if (this.id != `other`.id) return false

      return true
    }

    override fun hashCode(): Int = id?.hashCode() ?: 0

    override fun toString(): String = "SelectTasks(id=$id)"
  }

  companion object {
    /**
     * taskIds is declared [String!], so the list itself may be null but its entries may not, which
     * matches List<String> inside the Optional; fastingStartTime is sent as a plain String.
     */
    fun document(): String =
        "mutation selectTaskMutation(${'$'}id: String!, ${'$'}taskIds: [String!], ${'$'}challengeDays: Int, ${'$'}fastingStartTime: String) { selectTasks(challengeId: ${'$'}id, taskIds: ${'$'}taskIds, challengeDays: ${'$'}challengeDays, fastingStartTime: ${'$'}fastingStartTime) { id } }"
  }
}
