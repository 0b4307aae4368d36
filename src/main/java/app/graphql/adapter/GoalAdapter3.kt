/*
 * Converts one content entry of the goal challenge contents query, made of a goal object and a
 * contents object, to and from JSON. fromJson hands each nested object to its own adapter,
 * TypedItemAdapter for goal and CatalogAdapter for contents. toJson writes both keys in that same
 * order.
 */
package app.graphql.adapter

import app.graphql.GetGoalChallengeContentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GoalAdapter3 : Adapter<GetGoalChallengeContentsQuery.GetContent> {
  private val RESPONSE_NAMES = listOf("goal", "contents")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetGoalChallengeContentsQuery.GetContent {
    var goal: GetGoalChallengeContentsQuery.Goal? = null
    var contents: GetGoalChallengeContentsQuery.Contents? = null

    // Either field may be missing or JSON null, in which case its local stays null; GetContent
    // still builds because neither field is required.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> goal = TypedItemAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        1 -> contents = CatalogAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return GetGoalChallengeContentsQuery.GetContent(
        goal = goal,
        contents = contents
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetGoalChallengeContentsQuery.GetContent
  ) {
    writer.name("goal")
    TypedItemAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.goal)

    writer.name("contents")
    CatalogAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.contents)
  }
}
