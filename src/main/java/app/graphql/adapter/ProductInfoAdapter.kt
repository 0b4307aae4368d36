/*
 * Converts GetProgramJoinDescriptionQuery.GetProgram between JSON and its class: five scalar
 * fields plus a nested "product" object that IdentifierAdapter handles. fromJson matches each
 * incoming field name against PRODUCT_INFO_KEYS, stores the value in a local and builds the object
 * once the loop ends, so any field whose key never appears stays null. toJson writes all six keys
 * in list order, nulls included.
 */
package app.graphql.adapter

import app.graphql.GetProgramJoinDescriptionQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ProductInfoAdapter: Adapter<GetProgramJoinDescriptionQuery.GetProgram> {
  /**
   * A key's position in this list is the when branch index in fromJson. For example, "product" at
   * index 3 feeds branch 3, so reordering the list without reordering the branches sends values to
   * the wrong fields.
   */
  private val PRODUCT_INFO_KEYS = listOf("id", "name", "en_name", "product", "isSeries",
      "joinProgramDescription")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProgramJoinDescriptionQuery.GetProgram {
    var id: String? = null
    var name: String? = null
    var englishName: String? = null
    var product: GetProgramJoinDescriptionQuery.Product? = null
    var isSeries: Boolean? = null
    var description: String? = null
    while (true) {
      when (reader.selectName(PRODUCT_INFO_KEYS)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The JSON key "en_name" is stored in englishName and passed back out as the en_name
        // property.
        2 -> englishName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The nullable wrapper lets "product": null come through as null; otherwise
        // IdentifierAdapter reads the nested object through obj().
        3 -> product = IdentifierAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        4 -> isSeries = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetProgramJoinDescriptionQuery.GetProgram(
      id = id,
      name = name,
      en_name = englishName,
      product = product,
      isSeries = isSeries,
      joinProgramDescription = description
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProgramJoinDescriptionQuery.GetProgram) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    writer.name("product")
    IdentifierAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.product)
    writer.name("isSeries")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSeries)
    writer.name("joinProgramDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.joinProgramDescription)
  }
}
