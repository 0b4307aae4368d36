/*
 * Sends a progressValsaRio mutation for one challenge id, with an optional task and an optional
 * status, and reads back the id and status. TaskInputAdapter writes the variables from this
 * instance. ProgressValsaRioAdapter parses the reply into Data. task and status default to
 * Optional.Absent, which leaves the variable out of the request. Optional.Present(null) is
 * different, because it sends an explicit null.
 */
package app.graphql

import app.graphql.adapter.ProgressValsaRioAdapter
import app.graphql.adapter.TaskInputAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import app.model.ValsaRioProgressionStatus
import app.model.ValsaRioTaskProgressionInput

/**
 * The id property is bound to the challengeId argument in the document, not to a field named id.
 */
class ProgressValsaRioMutation(val id: String, val task: Optional<ValsaRioTaskProgressionInput?> =
    Optional.Absent, val status: Optional<ValsaRioProgressionStatus?> = Optional.Absent) : Mutation<ProgressValsaRioMutation.Data> {
  data class Data(val progressValsaRio: ProgressValsaRio?) : Mutation.Data
  /**
   * status comes back as a plain String, while the input status uses the ValsaRioProgressionStatus
   * type.
   */
  data class ProgressValsaRio(val id: String?, val status: String?)

  /**
   * Writes the mutation variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = TaskInputAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Adapter for the response data.
   */
  override fun adapter(): Adapter<Data> = ProgressValsaRioAdapter.obj()

  /**
   * Operation id.
   */
  override fun id(): String = "53f69fb071c1a8c2559f75f036125accc70ef487d7eb335cfae50d60ae637b36"

  /**
   * Operation document.
   */
  override fun document(): String = Companion.document()

  /**
   * All three constructor properties take part, so an absent task and a present null task make
   * unequal mutations.
   */
  override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ProgressValsaRioMutation) return false

      if (id != other.id) return false
      if (task != other.task) return false
      if (status != other.status) return false

      return true
  }

  /**
   * Combines the three hashes with the usual multiplier 31, as in 31*(31*h(id)+h(task))+h(status);
   * Int overflow simply wraps.
   */
  override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + task.hashCode()
      result = 31 * result + status.hashCode()
      return result
  }

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
  /**
   * Must equal the lowercase operation name declared in the document.
   */
  override fun name(): String = "progressValsaRio"

  override fun toString(): String = "ProgressValsaRioMutation(id=$id, task=$task, status=$status)"

  /**
   * The argument order in the document (challengeId, status, task) differs from the variable
   * order, which GraphQL allows.
   */
  companion object {
    /**
     * The mutation document
     */
    fun document(): String =
        "mutation progressValsaRio(${'$'}id: String!, ${'$'}task: ValsaRioTaskProgressionInput, ${'$'}status: ValsaRioProgressionStatus) { progressValsaRio(challengeId: ${'$'}id, status: ${'$'}status, task: ${'$'}task) { id status } }"
  }
}
