/*
 * Converts the challenge-progress object of GetChallengeProgressQuery between JSON and its Kotlin
 * class, field by field. fromJson matches each incoming key against RESPONSE_NAMES, routes the
 * value into a nullable local, and builds the result once the loop ends. toJson writes the same
 * eight keys back in list order. Neither method opens or closes the JSON object, so the caller
 * must already have the reader or writer positioned inside it.
 */
package app.graphql.adapter

import app.graphql.GetChallengeProgressQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChallengeAdapter3 : Adapter<GetChallengeProgressQuery.GetChallengeProgress> {
  /**
   * selectName returns a position in this list, and the when branches below depend on that exact
   * order. For example, "tasks" must stay third so that it maps to branch 2.
   */
  private val RESPONSE_NAMES = listOf("id", "startDate", "tasks", "availableToStart", "onCountLimit",
      "status", "challengeDays", "activeDay")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetChallengeProgressQuery.GetChallengeProgress {
    var id: String? = null
    var startDate: String? = null
    // Kept untyped: NullableAnyAdapter returns whatever JSON value arrives, such as a map, a list
    // or a scalar, without a typed model.
    var tasks: Any? = null
    var availableToStart: Boolean? = null
    var onCountLimit: Boolean? = null
    var status: String? = null
    var challengeDays: Int? = null
    var activeDay: Int? = null
    // Keys may arrive in any order. A repeated key overwrites the earlier value, and a key that
    // never appears leaves its local null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> startDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> tasks = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        3 -> availableToStart = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> onCountLimit = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> challengeDays = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        7 -> activeDay = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every field is nullable, so a partial object still builds without an error.
    return GetChallengeProgressQuery.GetChallengeProgress(id = id, startDate = startDate, tasks = tasks,
        availableToStart = availableToStart, onCountLimit = onCountLimit, status = status,
        challengeDays = challengeDays, activeDay = activeDay)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetChallengeProgressQuery.GetChallengeProgress,
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("startDate")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.startDate)
    writer.name("tasks")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.tasks)
    writer.name("availableToStart")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.availableToStart)
    writer.name("onCountLimit")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.onCountLimit)
    writer.name("status")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
    writer.name("challengeDays")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.challengeDays)
    writer.name("activeDay")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.activeDay)
  }
}
