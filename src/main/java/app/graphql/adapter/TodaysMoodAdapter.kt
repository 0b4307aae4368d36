package app.graphql.adapter

import app.graphql.GetTodaysMoodQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object TodaysMoodAdapter : b_2<GetTodaysMoodQuery.Data> {
  private val fieldNames = listOf("getTodaysMood")

  /**
   * The key on the wire is getTodaysMood, but the Kotlin field is todaysMood. fieldNames and
   * writeData must keep the wire name. A missing key leaves the mood null.
   */
  override fun a(reader: f_2, customScalarAdapters: k_2):
      GetTodaysMoodQuery.Data {
    var todaysMood: GetTodaysMoodQuery.GetTodaysMood? = null
    while (true) {
      when (reader.T0(fieldNames)) {
        0 -> todaysMood = d_2.b(d_2.d(MoodEntryAdapter2)).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return GetTodaysMoodQuery.Data(
        todaysMood = todaysMood
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: GetTodaysMoodQuery.Data
  ) {
    writeData(writer, customScalarAdapters, value)
  }

  fun writeData(
    `writer`: g_2,
    customScalarAdapters: k_2,
    `value`: GetTodaysMoodQuery.Data,
  ) {
    `writer`.q("getTodaysMood")
    d_2.b(d_2.d(MoodEntryAdapter2)).b(`writer`, customScalarAdapters, `value`.todaysMood)
  }
}
