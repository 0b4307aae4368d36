/*
 * Converts one meal type entry, an id and name pair, between JSON and the model, with both fields
 * optional.
 */
package app.graphql.adapter

import app.graphql.GetMealTypeListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object IdNameAdapter8 : Adapter<GetMealTypeListQuery.GetRecipeMealTypeList> {
  /**
   * The when branches use positions in this list: 0 for id and 1 for name.
   */
  public val RESPONSE_NAMES: List<String> = listOf("id", "name")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetMealTypeListQuery.GetRecipeMealTypeList {
    var id: String? = null
    var name: String? = null

    // Keys may arrive in either order, and each matched value overwrites its variable, so a
    // duplicated key keeps the last value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no !! here, so a missing id or name simply becomes null in the result.
    return GetMealTypeListQuery.GetRecipeMealTypeList(
      id = id,
      name = name
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetMealTypeListQuery.GetRecipeMealTypeList,
  ) {
    // Always writes both keys, emitting JSON null for a null field instead of dropping it.
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
