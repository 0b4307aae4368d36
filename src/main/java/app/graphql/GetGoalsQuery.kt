/*
 * Describes the variable-free query that fetches the goal list, where each goal has an id, name,
 * image, English name and type. Apollo sends the text from GoalsDocument, and
 * GetGoalListQueryAdapter turns the reply into GoalsData. The list itself and every goal field
 * except id may be null.
 */
package app.graphql

import app.graphql.adapter.GetGoalListQueryAdapter
import app.model.GoalType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class GetGoalsQuery : Query<GetGoalsQuery.GoalsData> {
  /**
   * Left empty because the query document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<GoalsData> = GetGoalListQueryAdapter.obj()

  override fun id(): String = "930175d16fbd8093db2d031e591b12d7988a2e517eb3ff0e3462ff3547e54cc4"

  override fun document(): String = GoalsDocument.document()

  /**
   * The class has no state, so every GetGoalsQuery equals every other one and all share one hash
   * code. Repeated instances therefore compare as the same request.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == GetGoalsQuery::class

  override fun hashCode(): Int = GetGoalsQuery::class.hashCode()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  override fun name(): String = "getGoals"

  object GoalsDocument {
    fun document(): String = "query getGoals { getGoalList { id name image en_name type } }"
  }

  data class GoalsData(
    val goalList: List<Goal>?
  ) : Query.Data {
    override fun toString(): String = "Data(getGoalList=$goalList)"
  }

  data class Goal(
    val id: String,
    val name: String?,
    val image: String?,
    val enName: String?,
    val type: GoalType?
  ) {
    /**
     * Labels use the GraphQL names, so enName prints as en_name.
     */
    override fun toString(): String =
      "GetGoalList(id=$id, name=$name, image=$image, en_name=$enName, type=$type)"
  }
}
