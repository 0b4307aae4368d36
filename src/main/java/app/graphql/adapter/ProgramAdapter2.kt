/*
 * Converts the RecommendedProgram of GetActiveChallengeDetailQuery between JSON and Kotlin.
 * fromJson matches each key against RESPONSE_NAMES, reads strings and booleans into nullable
 * locals, and builds the program once selectName stops matching. toJson writes all nine keys back
 * in the same order. Every field is nullable, so a missing key becomes null instead of an error.
 */
package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProgramAdapter2 : Adapter<GetActiveChallengeDetailQuery.RecommendedProgram> {
  /**
   * The JSON key "en_name" keeps its underscore. It sits at index 7, so a selectName result of 7
   * sends that value to the local enName.
   */
  private val RESPONSE_NAMES = listOf("id", "name", "image", "imageSmall", "premium", "published",
      "shortDescription", "en_name", "isSeries")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetActiveChallengeDetailQuery.RecommendedProgram {
    var id: String? = null
    var name: String? = null
    var image: String? = null
    var imageSmall: String? = null
    var premium: Boolean? = null
    var published: Boolean? = null
    var shortDescription: String? = null
    // Named in camel case locally, but passed to the en_name constructor parameter and read back
    // from value.en_name in toJson.
    var enName: String? = null
    var isSeries: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> imageSmall = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // premium, published and isSeries use NullableBooleanAdapter, so a JSON null leaves them
        // null rather than false.
        4 -> premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> published = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        8 -> isSeries = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetActiveChallengeDetailQuery.RecommendedProgram(id = id, name = name, image = image, imageSmall =
        imageSmall, premium = premium, published = published, shortDescription = shortDescription,
        en_name = enName, isSeries = isSeries)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetActiveChallengeDetailQuery.RecommendedProgram,
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("image")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    writer.name("imageSmall")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageSmall)
    writer.name("premium")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
    writer.name("published")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.published)
    writer.name("shortDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
    // This key must match the entry in RESPONSE_NAMES exactly; otherwise a round trip through
    // toJson and then fromJson would lose the field.
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    writer.name("isSeries")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSeries)
  }
}
