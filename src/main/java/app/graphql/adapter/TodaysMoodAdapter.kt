/*
 * Converts GetTodaysMoodQuery.Data, which holds today's nullable mood entry, between JSON and its
 * model, and delegates the entry itself to MoodEntryAdapter2.
 */
package app.graphql.adapter

import app.graphql.GetTodaysMoodQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TodaysMoodAdapter : Adapter<GetTodaysMoodQuery.Data> {
  private val fieldNames = listOf("getTodaysMood")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetTodaysMoodQuery.Data {
    // The Kotlin name todaysMood differs from the JSON key getTodaysMood. fromJson maps the key
    // through fieldNames while writeData writes it literally, so both must change together.
    var todaysMood: GetTodaysMoodQuery.GetTodaysMood? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> todaysMood = MoodEntryAdapter2.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // A missing key and a JSON null both give a null todaysMood.
    return GetTodaysMoodQuery.Data(
        todaysMood = todaysMood
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetTodaysMoodQuery.Data
  ) {
    writeData(writer, customScalarAdapters, value)
  }

  fun writeData(
    `writer`: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetTodaysMoodQuery.Data,
  ) {
    `writer`.name("getTodaysMood")
    MoodEntryAdapter2.obj().nullable().toJson(`writer`, customScalarAdapters, `value`.todaysMood)
  }
}
