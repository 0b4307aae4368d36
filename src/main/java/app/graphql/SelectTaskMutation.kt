package app.graphql

import app.graphql.adapter.ScheduleInputAdapter
import app.graphql.adapter.SelectTasksAdapter
import l2.b0_2
import l2.b_2
import l2.d_2
import l2.k_2
import l2.w_2
import l2.z_2
import p2.g_2

/**
 * Only id is required. taskIds, challengeDays and fastingStartTime are optional in document()
 * ([String!], Int, String) and are held as b0_2.
 */
class SelectTaskMutation(
  val id: String,
  val taskIds: b0_2,
  val challengeDays: b0_2,
  val fastingStartTime: b0_2,
) : w_2 {
  // Serializes the operation variables
  override fun a(writer: g_2, customScalarAdapters: k_2) {
    ScheduleInputAdapter.write(writer, customScalarAdapters, this)
  }

  // Adapter for the response data
  override fun b(): b_2 = d_2.d(SelectTasksAdapter, false)

  // Operation hash
  override fun c(): String =
      "7aa3257922e91a0b63c9e434cbf56823afafd60b1711add15285bd666744c449"

  // Operation document
  override fun d(): String = document()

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
   * All four variables feed the hash in declaration order, consistent with equals.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + taskIds.hashCode()
    result = 31 * result + challengeDays.hashCode()
    result = 31 * result + fastingStartTime.hashCode()
    return result
  }

  /**
   * Matches the operation name in document(), not the selectTasks field it selects.
   */
  override fun name(): String = "selectTaskMutation"

  override fun toString(): String =
      "SelectTaskMutation(id=$id, taskIds=$taskIds, challengeDays=$challengeDays, fastingStartTime=$fastingStartTime)"

  class Data(
    val selectTasks: SelectTasks?,
  ) : z_2.a_2 {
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
     * The id property is sent as the challengeId argument. Only the id of the selectTasks result
     * is requested.
     */
    fun document(): String =
        "mutation selectTaskMutation(${'$'}id: String!, ${'$'}taskIds: [String!], ${'$'}challengeDays: Int, ${'$'}fastingStartTime: String) { selectTasks(challengeId: ${'$'}id, taskIds: ${'$'}taskIds, challengeDays: ${'$'}challengeDays, fastingStartTime: ${'$'}fastingStartTime) { id } }"
  }
}
