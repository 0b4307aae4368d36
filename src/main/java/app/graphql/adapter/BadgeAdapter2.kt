/*
 * Converts a profile badge between the GraphQL JSON response and the Badge model: fromJson pulls
 * the four keys listed in RESPONSE_NAMES into local variables and then builds the object, and
 * toJson writes them back under the same keys in the same fixed order. Every field is nullable, so
 * a missing key or a JSON null leaves that property null.
 */
package app.graphql.adapter

import app.graphql.GetMyProfileQuery.Badge
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BadgeAdapter2 : Adapter<Badge> {
  /**
   * Order matters here: selectName returns a position in this list, and the when branches below
   * map positions 0 to 3 to the four fields.
   */
  private val RESPONSE_NAMES = listOf("id", "name", "image", "hasBadge")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Badge {
    var id: String? = null
    var name: String? = null
    var image: String? = null
    var hasBadge: Boolean? = null

    // A key seen twice is assigned twice, so the later value wins.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> hasBadge = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Badge(
        id = id,
        name = name,
        image = image,
        hasBadge = hasBadge
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Badge
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("image")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)

    writer.name("hasBadge")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasBadge)
  }
}
