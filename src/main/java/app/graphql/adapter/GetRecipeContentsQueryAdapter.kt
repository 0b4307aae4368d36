/*
 * Writes the recipe contents query's filter as a nested object through MealSearchFilterAdapter;
 * reading it back throws.
 */
package app.graphql.adapter

import app.graphql.GetRecipeContentsQuery
import app.adapter.MealSearchFilterAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of GetRecipeContentsQuery; variables are never read back.
 */
object GetRecipeContentsQueryAdapter : Adapter<GetRecipeContentsQuery> {
  /**
   * Always throws, because the query is only ever written.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecipeContentsQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecipeContentsQuery) {
    writer.name("filter")
    // obj() adds the begin and end object calls around the filter fields, so the output is
    // "filter": { ... }.
    MealSearchFilterAdapter.obj().toJson(writer, customScalarAdapters, value.filter)
  }
}
