package app.graphql

import app.graphql.adapter.ProgressValsaRioAdapter
import app.graphql.adapter.TaskInputAdapter
import l2.b0_2
import l2.b_2
import l2.d_2
import l2.k_2
import l2.w_2
import l2.z_2
import p2.g_2

/**
 * Only id is required; the document declares $task and $status without !, which is why both have
 * defaults, the same b0_2.a_2.b value.
 */
class ProgressValsaRioMutation(val id: String, val task: b0_2 =
    b0_2.a_2.b, val status: b0_2 = b0_2.a_2.b) : w_2 {
  data class Data(val progressValsaRio: ProgressValsaRio?) : z_2.a_2
  data class ProgressValsaRio(val id: String?, val status: String?)

  /**
   * Writes the mutation variables.
   */
  override fun a(writer: g_2, customScalarAdapters: k_2):
      Unit = TaskInputAdapter.write(writer, customScalarAdapters, this)

  /**
   * Adapter for the response data.
   */
  override fun b(): b_2 = d_2.d(ProgressValsaRioAdapter, false, 1, null)

  /**
   * Operation id.
   */
  override fun c(): String = "53f69fb071c1a8c2559f75f036125accc70ef487d7eb335cfae50d60ae637b36"

  /**
   * Operation document.
   */
  override fun d(): String = document()

  override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ProgressValsaRioMutation) return false

      if (id != other.id) return false
      if (task != other.task) return false
      if (status != other.status) return false

      return true
  }

  override fun hashCode(): Int {
      var result = id.hashCode()
      // Combines the same three fields equals compares, in the same order, so equal mutations hash
      // equal.
      result = 31 * result + task.hashCode()
      result = 31 * result + status.hashCode()
      return result
  }

  /**
   * Matches the operation name in document(), which here is lowercase like the field it calls.
   */
  override fun name(): String = "progressValsaRio"

  override fun toString(): String = "ProgressValsaRioMutation(id=$id, task=$task, status=$status)"

  companion object {
    /**
     * The mutation document
     */
    fun document(): String =
        "mutation progressValsaRio(${'$'}id: String!, ${'$'}task: ValsaRioTaskProgressionInput, ${'$'}status: ValsaRioProgressionStatus) { progressValsaRio(challengeId: ${'$'}id, status: ${'$'}status, task: ${'$'}task) { id status } }"
  }
}
