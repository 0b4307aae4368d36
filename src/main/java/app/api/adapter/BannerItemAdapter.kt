/*
 * Maps a JSON object's id, name, en_name, bannerImage and shortDescription keys to and from
 * Tasks2.Challenge. fromJson accepts the keys in any order and builds the value once the object
 * has no keys left. toJson writes all five keys in list order. Neither method opens or closes the
 * object, so the caller must already be inside it.
 */
package app.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BannerItemAdapter : Adapter<Tasks2.Challenge> {
  /**
   * The position of each name is the index matched by the when branches in fromJson, so the list
   * and the branches must be reordered together.
   */
  private val fieldNames = listOf(
    "id",
    "name",
    "en_name",
    "bannerImage",
    "shortDescription"
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): Tasks2.Challenge {
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    var bannerImage: String? = null
    var shortDescription: String? = null
    // selectName skips keys that are not in the list and returns -1 once the object is exhausted,
    // which ends the loop; a repeated key overwrites the earlier value.
    while (true) {
      when (reader.selectName(fieldNames)){
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> bannerImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id or name makes !! throw NullPointerException; the three optional fields stay
    // null.
    return Tasks2.Challenge(
      id = id!!,
      name = name!!,
      en_name = enName,
      bannerImage = bannerImage,
      shortDescription = shortDescription
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Tasks2.Challenge,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    writer.name("bannerImage")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImage)
    writer.name("shortDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
  }
}
