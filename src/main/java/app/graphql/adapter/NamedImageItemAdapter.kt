/*
 * Converts a community board item of GetActiveChallengeDetailQuery, which holds id, name, en_name
 * and image as four optional strings. fromJson reads the values by selectName index into locals
 * and builds the CommunityBoard without any required check, so an empty object {} yields all-null
 * fields. toJson writes the four keys in list order, nulls included.
 */
package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NamedImageItemAdapter : Adapter<GetActiveChallengeDetailQuery.CommunityBoard> {
  /**
   * These positions are the indexes matched in fromJson: 0 is id, 1 is name, 2 is en_name and 3 is
   * image.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "name",
    "en_name",
    "image"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetActiveChallengeDetailQuery.CommunityBoard {
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    var image: String? = null
    while (true) {
      // Each branch reads one value for its key, and any result outside 0 to 3 leaves the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The property en_name keeps the JSON spelling, while the local variable is enName.
    return GetActiveChallengeDetailQuery.CommunityBoard(
      id = id,
      name = name,
      en_name = enName,
      image = image
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetActiveChallengeDetailQuery.CommunityBoard
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    writer.name("image")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
  }
}
