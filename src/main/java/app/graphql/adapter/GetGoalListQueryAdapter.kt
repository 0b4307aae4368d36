package app.graphql.adapter

import app.graphql.GetGoalsQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

internal object GetGoalListQueryAdapter: Adapter<GetGoalsQuery.GoalsData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGoalsQuery.GoalsData {
    // The JSON key is "getGoalList" while the property is goalList.
    var goalList: List<GetGoalsQuery.ItemInfo?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The outer list and each entry are nullable, so a null list, an empty list and null
        // entries all parse.
        0 -> goalList = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ItemInfoAdapter)))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetGoalsQuery.GoalsData(
        goalList = goalList
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGoalsQuery.GoalsData) {
    writer.name("getGoalList")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ItemInfoAdapter)))).toJson(writer, customScalarAdapters, value.goalList)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "getGoalList"
  )
}
