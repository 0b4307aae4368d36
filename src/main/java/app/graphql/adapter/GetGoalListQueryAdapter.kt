/*
 * Reads and writes GetGoalsQuery.GoalsData. Its only JSON key, getGoalList, is held in the Kotlin
 * property goalList. Each list element is handled by ItemInfoAdapter inside an obj() wrapper.
 */
package app.graphql.adapter

import app.graphql.GetGoalsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object GetGoalListQueryAdapter: Adapter<GetGoalsQuery.GoalsData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGoalsQuery.GoalsData {
    // Left null when getGoalList is absent, the same as an explicit JSON null.
    var goalList: List<GetGoalsQuery.Goal>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The chain is built from the inside out: obj() for each element, list() over them, and
        // nullable() outermost. A JSON null gives a null list, but every element is read as an
        // object.
        0 -> goalList = ItemInfoAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetGoalsQuery.GoalsData(
        goalList = goalList
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGoalsQuery.GoalsData) {
    writer.name("getGoalList")
    ItemInfoAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.goalList)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "getGoalList"
  )
}
