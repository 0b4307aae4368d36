/*
 * Converts one GetOnboardListQuery.GetOnboardList between Apollo JSON and its Kotlin form, reading
 * and writing five string fields that may each be null. fromJson reads names from an object the
 * caller has already opened, as the obj() wrapper does, and toJson likewise writes only the
 * name/value pairs, so neither one opens or closes the object itself. Output fields follow the
 * order of RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.graphql.GetOnboardListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CategoryAdapter5 : Adapter<GetOnboardListQuery.GetOnboardList> {
  /**
   * The position of each name here is the index selectName returns, so it must stay in step with
   * the when branches below; reordering the list without the branches would put values into the
   * wrong fields.
   */
  private val RESPONSE_NAMES = listOf("id", "name", "en_name", "image", "description")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetOnboardListQuery.GetOnboardList {
    var _id: String? = null
    var _name: String? = null
    var _enName: String? = null
    var _image: String? = null
    var _description: String? = null
    // selectName skips values whose names are not in the list and returns -1 once the object has
    // no more names, which ends the loop; a repeated name overwrites the earlier value, and a
    // missing name leaves its field null.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return GetOnboardListQuery.GetOnboardList(
        id = _id,
        name = _name,
        en_name = _enName,
        image = _image,
        description = _description
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetOnboardListQuery.GetOnboardList,
  ) {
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
