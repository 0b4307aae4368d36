/*
 * Converts GetRecipeTypeListQuery.Data, which holds one optional list of recipe types, between
 * JSON and Kotlin. Each element of the list is read and written by CategoryAdapter.
 */
package app.graphql.adapter

import app.graphql.GetRecipeTypeListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RecipeTypeListAdapter : Adapter<GetRecipeTypeListQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("getRecipeTypeList")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetRecipeTypeListQuery.Data {
    var getRecipeTypeList: List<GetRecipeTypeListQuery.GetRecipeTypeList>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The chain applies from the outside in. nullable() lets the whole field be JSON null,
        // list() walks the array, and obj() handles each element's braces for CategoryAdapter. The
        // elements are not wrapped in nullable(), so a null entry inside the array is not accepted
        // as one.
        0 -> getRecipeTypeList = CategoryAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetRecipeTypeListQuery.Data(
      getRecipeTypeList = getRecipeTypeList
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetRecipeTypeListQuery.Data
  ) {
    writer.name("getRecipeTypeList")
    // Uses the same chain as reading, so a null list is written as JSON null and each element is
    // written as an object.
    CategoryAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.getRecipeTypeList)
  }
}
