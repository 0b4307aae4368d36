/*
 * Reads and writes GetMoodTrackerQuery.Data, whose single key getMoodTracker holds a list of
 * entries parsed by MoodEntryAdapter. The key keeps the same name in the Kotlin property.
 */
package app.graphql.adapter

import app.graphql.GetMoodTrackerQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object GetMoodTrackerQueryAdapter: Adapter<GetMoodTrackerQuery.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMoodTrackerQuery.Data {
    // Stays null if getMoodTracker is missing from the object.
    var moodTrackers: List<GetMoodTrackerQuery.GetMoodTracker?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() sits on both sides of list(), so the list may be JSON null and so may each
        // element. For example, [null, {...}] yields a two-item list whose first item is null.
        0 -> moodTrackers = MoodEntryAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetMoodTrackerQuery.Data(
        getMoodTracker = moodTrackers
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMoodTrackerQuery.Data) {
    writer.name("getMoodTracker")
    MoodEntryAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.getMoodTracker)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "getMoodTracker"
  )
}
