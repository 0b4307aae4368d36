package app.graphql.adapter

import app.graphql.GetChallengeMiniProgressQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

/**
 * All five fields are nullable, so a partial response still parses. Absent fields stay null.
 */
internal object GoalAdapter: Adapter<GetChallengeMiniProgressQuery.ValsaRioProgress> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChallengeMiniProgressQuery.ValsaRioProgress {
    var id: String? = null
    // startDate stays a raw string. No date parsing happens in this adapter.
    var startDate: String? = null
    // tasks has no fixed type here, so callers must check what it holds before use.
    var tasks: Any? = null
    var status: String? = null
    var onCountLimit: Boolean? = null

    while (true) {
      // Branch numbers are positions in RESPONSE_NAMES and must move with the list.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> startDate = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> tasks = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        3 -> status = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> onCountLimit = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetChallengeMiniProgressQuery.ValsaRioProgress(
        id = id,
        startDate = startDate,
        tasks = tasks,
        status = status,
        onCountLimit = onCountLimit
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChallengeMiniProgressQuery.ValsaRioProgress) {
    // Names are written in RESPONSE_NAMES order, and every name is written even when its value is
    // null.
    writer.name("id")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("startDate")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.startDate)

    writer.name("tasks")
    Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.tasks)

    writer.name("status")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)

    writer.name("onCountLimit")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.onCountLimit)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "startDate",
    "tasks",
    "status",
    "onCountLimit"
  )
}
