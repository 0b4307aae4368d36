package app.graphql.adapter

import app.graphql.PassiveChallengeDetailQuery
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

/**
 * Only id is required. Name, description, image and goals fall back to null when missing.
 */
object ProgramAdapter7 : Adapter<PassiveChallengeDetailQuery.Benefit> {
  private val RESPONSE_NAMES = listOf("id", "name", "description", "image", "goals")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PassiveChallengeDetailQuery.Benefit {
    // A response without "id" makes the constructor call throw
    // UninitializedPropertyAccessException.
    lateinit var id: kotlin.String
    var name: kotlin.String? = null
    var description: kotlin.String? = null
    var image: kotlin.String? = null
    var goals: List<PassiveChallengeDetailQuery.Goal?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> image = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The list may be null and so may each item. Each item is read by IdNameAdapter.
        4 -> goals =
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(IdNameAdapter)))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PassiveChallengeDetailQuery.Benefit(
        id,
        name,
        description,
        image,
        goals
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PassiveChallengeDetailQuery.Benefit,
  ) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("description")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("image")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    writer.name("goals")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(IdNameAdapter)))).toJson(writer, customScalarAdapters, value.goals)
  }
}
