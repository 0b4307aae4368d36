package app.graphql.adapter

import app.graphql.GetMealTypeListQuery
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

/**
 * Top-level data for the meal type query. The JSON key getRecipeMealTypeList maps to the
 * recipeMealTypeList property.
 */
object RecipeMealTypeListAdapter : Adapter<GetMealTypeListQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "getRecipeMealTypeList"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetMealTypeListQuery.Data {
    var recipeMealTypeList: List<GetMealTypeListQuery.RecipeMealTypeList?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Both the list and its elements are typed nullable, and each element is read through
        // IdNameAdapter8.
        0 -> recipeMealTypeList = Adapters.b(Adapters.a(Adapters.b(Adapters.obj(IdNameAdapter8)))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetMealTypeListQuery.Data(
      recipeMealTypeList = recipeMealTypeList
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetMealTypeListQuery.Data
  ) {
    writer.q("getRecipeMealTypeList")
    Adapters.b(Adapters.a(Adapters.b(Adapters.obj(IdNameAdapter8)))).toJson(writer, customScalarAdapters, value.recipeMealTypeList)
  }
}
