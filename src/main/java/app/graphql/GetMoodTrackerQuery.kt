/*
 * Describes a GraphQL query, taking no arguments, that returns the mood tracker entries as a
 * nullable list of id, mood and createdAt records. GetMoodTrackerQueryAdapter turns the reply into
 * Data, with mood typed as the MoodType enum and createdAt kept as a raw string.
 */
package app.graphql

import app.graphql.adapter.GetMoodTrackerQueryAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.model.MoodType

class GetMoodTrackerQuery : Query<GetMoodTrackerQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This query takes no variables.
  }

  override fun adapter(): Adapter<Data> = GetMoodTrackerQueryAdapter.obj()

  /**
   * The class holds no state, so every instance compares equal to every other. hashCode is taken
   * from the class itself, which keeps it consistent with this equals.
   */
  override fun equals(other: Any?): Boolean = other is GetMoodTrackerQuery

  override fun hashCode(): Int = javaClass.hashCode()

  companion object {
    const val OPERATION_ID: String =
        "7128e9be75e5946c087b57aabb655589264b4a5d5e598343aba7c76264c51b8e"

    const val OPERATION_NAME: String = "getMoodTracker"

    val DOCUMENT: String
      get() = "query getMoodTracker { getMoodTracker { id mood createdAt } }"
  }

  data class GetMoodTracker(
    val id: String?,
    val mood: MoodType?,
    val createdAt: String?
  )

  data class Data(
    val getMoodTracker: List<GetMoodTracker?>?
  ) : Query.Data
}
