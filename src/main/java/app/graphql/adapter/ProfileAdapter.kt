package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

/**
 * Every field is nullable, so any subset of the six keys may be present. Absent keys leave their
 * property null.
 */
internal object ProfileAdapter: Adapter<GetActiveChallengeDetailQuery.Recipe> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetActiveChallengeDetailQuery.Recipe {
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    var image: String? = null
    var premium: Boolean? = null
    var goals: List<GetActiveChallengeDetailQuery.Tag?>? = null

    while (true) {
      // Branch numbers follow RESPONSE_NAMES positions, and the list must keep this order.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> image = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> premium = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // Both the list and each entry may be null. For example, "goals": [null, {...}] gives a
        // two-element list whose first item is null.
        5 -> goals = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TagAdapter2)))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetActiveChallengeDetailQuery.Recipe(
        id = id,
        name = name,
        enName = enName,
        image = image,
        premium = premium,
        goals = goals
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetActiveChallengeDetailQuery.Recipe) {
    writer.name("id")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

    // The JSON key is "en_name" while the property is enName. RESPONSE_NAMES uses the same key, so
    // a rename must change both places.
    writer.name("en_name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.enName)

    writer.name("image")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)

    writer.name("premium")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)

    writer.name("goals")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TagAdapter2)))).toJson(writer, customScalarAdapters, value.goals)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "name",
    "en_name",
    "image",
    "premium",
    "goals"
  )
}
