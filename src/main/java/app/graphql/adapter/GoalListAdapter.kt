/*
 * Converts the improvement-area object of GetGoalChallengeContentsQuery, which holds one optional
 * goals list whose items are handled by NamedItemAdapter6. fromJson loops until the reader reports
 * no more names and returns ImprovementArea with whatever list it found. toJson writes the list
 * under the same key.
 */
package app.graphql.adapter

import app.graphql.GetGoalChallengeContentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object GoalListAdapter : Adapter<GetGoalChallengeContentsQuery.ImprovementArea> {
    override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): GetGoalChallengeContentsQuery.ImprovementArea {
      var goals: List<GetGoalChallengeContentsQuery.Goal2>? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          // A missing "goals" leaves null. Null elements are dropped.
          0 -> goals =
              NamedItemAdapter6.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)?.filterNotNull()
          else -> break
        }
      }
      return GetGoalChallengeContentsQuery.ImprovementArea(
        goals = goals
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetGoalChallengeContentsQuery.ImprovementArea
    ) {
      writer.name("goals")
      // Writing uses the same nullable-element chain. A value built by fromJson has already had
      // its null entries dropped, so writing it back gives a shorter list than the input whenever
      // that input held nulls.
      NamedItemAdapter6.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.goals)
    }

	private val RESPONSE_KEYS = listOf("goals")
}
