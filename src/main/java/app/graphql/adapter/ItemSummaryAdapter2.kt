/*
 * Converts a program summary from GetGoalChallengeContentsQuery between JSON and the Program type:
 * five nullable strings and two nullable booleans. fromJson matches each incoming name against
 * RESPONSE_NAMES, stores the value in the local with that index and builds Program when the loop
 * ends. toJson emits the same seven fields in list order. No field is required, so a partial
 * response still yields an object with nulls in the missing places.
 */
package app.graphql.adapter

import app.graphql.GetGoalChallengeContentsQuery.Program
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ItemSummaryAdapter2 : Adapter<Program> {
  /**
   * Index order matters: selectName returns the position in this list, and the when branches map 0
   * to id through 6 to featured.
   */
  private val RESPONSE_NAMES: List<String> = listOf<String>(
    "id",
    "name",
    "en_name",
    "shortDescription",
    "image",
    "premium",
    "featured",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Program {
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    var shortDescription: String? = null
    var image: String? = null
    var premium: Boolean? = null
    var featured: Boolean? = null
    // Fields may arrive in any order; the loop leaves through the else branch once selectName
    // reports no further listed name.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> featured = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Program(
      id = id,
      name = name,
      en_name = enName,
      shortDescription = shortDescription,
      image = image,
      premium = premium,
      featured = featured
    )
  }

  /**
   * Nulls are written as JSON null rather than skipped, so the output always has all seven keys.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Program
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    writer.name("shortDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
    writer.name("image")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    writer.name("premium")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
    writer.name("featured")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.featured)
  }
}
