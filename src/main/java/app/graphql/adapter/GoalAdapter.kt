/*
 * Maps GetChallengeMiniProgressQuery.GetValsaRioProgress to and from JSON with five optional
 * fields: id, startDate, tasks, status and onCountLimit. Reading takes the object's names in
 * whatever order they arrive and fills one local per field. Writing emits all five keys in a fixed
 * order, including those whose value is null.
 */
package app.graphql.adapter

import app.graphql.GetChallengeMiniProgressQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object GoalAdapter: Adapter<GetChallengeMiniProgressQuery.GetValsaRioProgress> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChallengeMiniProgressQuery.GetValsaRioProgress {
    var id: String? = null
    var startDate: String? = null
    // tasks has no fixed type: NullableAnyAdapter keeps whatever JSON value arrives, such as a
    // map, a list or a scalar.
    var tasks: Any? = null
    var status: String? = null
    var onCountLimit: Boolean? = null

    // Each index from selectName is a position in RESPONSE_NAMES, so reordering that list without
    // changing the branches would send values to the wrong field. A name seen twice keeps its last
    // value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> startDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> tasks = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        3 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> onCountLimit = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // No field is required; any key missing from the JSON leaves its property null.
    return GetChallengeMiniProgressQuery.GetValsaRioProgress(
        id = id,
        startDate = startDate,
        tasks = tasks,
        status = status,
        onCountLimit = onCountLimit
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChallengeMiniProgressQuery.GetValsaRioProgress) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("startDate")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.startDate)

    writer.name("tasks")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.tasks)

    writer.name("status")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)

    writer.name("onCountLimit")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.onCountLimit)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "startDate",
    "tasks",
    "status",
    "onCountLimit"
  )
}
