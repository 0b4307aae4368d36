package app.graphql.adapter

import app.graphql.GetGoalChallengeContentsQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters.nullableBooleanAdapter
import app.graphql.api.Adapters.nullableStringAdapter
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

/**
 * Converts Series to and from JSON; every field is optional, so an empty object still decodes.
 */
object CourseAdapter4 : Adapter<GetGoalChallengeContentsQuery.Series> {
  /**
   * The JSON key "en_name" maps to enName; these positions are the indices the when branches
   * switch on.
   */
  private val RESPONSE_NAMES = listOf(
    "id",
    "name",
    "en_name",
    "shortDescription",
    "image",
    "premium",
    "featured"
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GetGoalChallengeContentsQuery.Series {
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    var shortDescription: String? = null
    var image: String? = null
    var premium: Boolean? = null
    var featured: Boolean? = null
    // Absent keys leave their variable null; a repeated key keeps its last value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = nullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = nullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enName = nullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> shortDescription = nullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> image = nullableStringAdapter.fromJson(reader, customScalarAdapters)
        // premium and featured are three-state: true, false, or null when the key is missing.
        5 -> premium = nullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> featured = nullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          return GetGoalChallengeContentsQuery.Series(
            id = id,
            name = name,
            enName = enName,
            shortDescription = shortDescription,
            image = image,
            premium = premium,
            featured = featured
          )
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetGoalChallengeContentsQuery.Series
  ) {
    writer.name("id")
    nullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    // This snake_case key must match RESPONSE_NAMES, or enName would not read back.
    writer.name("en_name")
    nullableStringAdapter.toJson(writer, customScalarAdapters, value.enName)
    writer.name("shortDescription")
    nullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
    writer.name("image")
    nullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    writer.name("premium")
    nullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
    writer.name("featured")
    nullableBooleanAdapter.toJson(writer, customScalarAdapters, value.featured)
  }
}
