/*
 * Maps a badge entry of the completed-challenges response, in which id, name and image are all
 * optional strings. fromJson fills the locals by the index selectName returns and builds the Badge
 * even when keys are missing, since no field is forced with !!. toJson writes all three keys
 * whether or not they are null.
 */
package app.graphql.adapter

import app.graphql.GetCompletedChallengesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdNameImageAdapter3 : Adapter<GetCompletedChallengesQuery.Badge> {
  /**
   * Indexes 0 to 2 in the when block below depend on this order, so reorder both together.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "name",
    "image"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetCompletedChallengesQuery.Badge {
    var id: String? = null
    var name: String? = null
    var image: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Unlike the adapters that force id with !!, this one accepts a missing id and returns it as
    // null.
    return GetCompletedChallengesQuery.Badge(
      id = id,
      name = name,
      image = image
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetCompletedChallengesQuery.Badge
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("image")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
  }
}
