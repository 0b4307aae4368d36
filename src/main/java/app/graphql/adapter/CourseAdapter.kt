/*
 * Converts a series entry of the goal contents response into Series and back. fromJson keeps a
 * local variable per key and loops on selectName until it returns an index the when does not
 * cover, then builds the model; toJson writes the seven keys in the list's order. All seven values
 * are nullable, so absent keys end up as null properties.
 */
package app.graphql.adapter

import app.graphql.GetGoalContentsQuery.Series
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CourseAdapter : Adapter<Series> {
  /**
   * en_name is the JSON key while the Kotlin property is enName; both this list and the toJson
   * call below spell it with the underscore, and they must stay in step.
   */
  private val RESPONSE_NAMES = listOf("id", "name", "en_name", "shortDescription", "image",
      "premium", "featured")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Series {
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    var shortDescription: String? = null
    var image: String? = null
    var premium: Boolean? = null
    var featured: Boolean? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Each branch number equals the key's position in RESPONSE_NAMES, for example 2 is en_name
        // and 5 is premium.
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

    return Series(
        id = id,
        name = name,
        enName = enName,
        shortDescription = shortDescription,
        image = image,
        premium = premium,
        featured = featured
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Series
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

    // Written under the JSON spelling rather than the property name, so fromJson can read the
    // output again.
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.enName)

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
