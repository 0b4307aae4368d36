/*
 * Maps a Series object of GetGoalChallengeContentsQuery to and from JSON. fromJson reads the seven
 * known fields in any order into nullable locals and builds the Series as soon as selectName
 * signals no further matching field. toJson writes the fields back in RESPONSE_NAMES order without
 * opening or closing an object, so the caller must already have begun the enclosing object.
 */
package app.graphql.adapter

import app.graphql.GetGoalChallengeContentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CourseAdapter4 : Adapter<GetGoalChallengeContentsQuery.Series> {
  /**
   * The index of a name here is the when case that reads it; for example, 5 is premium and 6 is
   * featured.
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
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The Boolean flags use NullableBooleanAdapter, so an explicit JSON null and a missing key
        // both leave the flag null, which is distinct from false.
        5 -> premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> featured = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          // No field is forced non-null, so an empty object {} produces a Series with all seven
          // properties null.
          return GetGoalChallengeContentsQuery.Series(
            id = id,
            name = name,
            en_name = enName,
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
