/*
 * Reads and writes one recipe-type entry (GetRecipeTypeListQuery.GetRecipeTypeList) as five
 * nullable string fields. fromJson fills locals by the index selectName returns into
 * RESPONSE_NAMES and builds the entry once the loop ends. toJson writes the same five keys in the
 * same order.
 */
package app.graphql.adapter

import app.graphql.GetRecipeTypeListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CategoryAdapter : Adapter<GetRecipeTypeListQuery.GetRecipeTypeList> {
  /**
   * The order here is the index order that fromJson switches on, so adding or moving a name means
   * renumbering the when branches to match.
   */
  private val RESPONSE_NAMES = listOf("id", "name", "en_name", "image", "description")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecipeTypeListQuery.GetRecipeTypeList {
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    var image: String? = null
    var description: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No field is forced, so an object with none of the five keys still yields an entry with all
    // properties null.
    return GetRecipeTypeListQuery.GetRecipeTypeList(
        id = id,
        name = name,
        en_name = enName,
        image = image,
        description = description
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetRecipeTypeListQuery.GetRecipeTypeList
  ) {
    // Only name/value pairs are written here; opening and closing the enclosing JSON object is
    // left to the caller.
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    writer.name("image")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
