/*
 * Reads and writes the data of GetMealTypeListQuery, a single optional list of meal types whose
 * elements are parsed by IdNameAdapter8. The chain obj().nullable().list().nullable() allows the
 * whole list to be null and each element to be null. Unlike CommunityDetailsAdapter, it keeps null
 * elements in the list.
 */
package app.graphql.adapter

import app.graphql.GetMealTypeListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RecipeMealTypeListAdapter : Adapter<GetMealTypeListQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "getRecipeMealTypeList"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetMealTypeListQuery.Data {
    var recipeMealTypeList: List<GetMealTypeListQuery.GetRecipeMealTypeList?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON array such as [{...}, null] becomes a two-item list whose second item is null.
        0 -> recipeMealTypeList = IdNameAdapter8.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetMealTypeListQuery.Data(
      getRecipeMealTypeList = recipeMealTypeList
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetMealTypeListQuery.Data
  ) {
    writer.name("getRecipeMealTypeList")
    // This is the same chain used for reading, so null lists and null elements written here read
    // back the same way.
    IdNameAdapter8.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.getRecipeMealTypeList)
  }
}
