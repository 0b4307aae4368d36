package app.graphql.adapter

import app.graphql.GetMoodTrackerQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

internal object GetMoodTrackerQueryAdapter: Adapter<GetMoodTrackerQuery.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMoodTrackerQuery.Data {
    // The JSON key is "getMoodTracker" while the property is moodTrackers.
    var moodTrackers: List<GetMoodTrackerQuery.MoodEntry?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The outer list and each entry are nullable, so a null list, an empty list and null
        // entries all parse.
        0 -> moodTrackers = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(MoodEntryAdapter)))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetMoodTrackerQuery.Data(
        moodTrackers = moodTrackers
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMoodTrackerQuery.Data) {
    writer.name("getMoodTracker")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(MoodEntryAdapter)))).toJson(writer, customScalarAdapters, value.moodTrackers)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "getMoodTracker"
  )
}
