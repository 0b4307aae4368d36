/*
 * Writes the article contents query's filter variable as a nested JSON object built by
 * MealSearchFilterAdapter; reading it back throws.
 */
package app.graphql.adapter

import app.graphql.GetArticleContentsQuery
import app.adapter.MealSearchFilterAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of GetArticleContentsQuery; variables are never read back.
 */
object GetArticleContentsQueryAdapter : Adapter<GetArticleContentsQuery> {
  /**
   * Throws every time, because the query object is only ever serialized.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetArticleContentsQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetArticleContentsQuery) {
    writer.name("filter")
    // obj() wraps the filter adapter's output in begin and end object calls, which gives "filter":
    // { ... } rather than bare fields.
    MealSearchFilterAdapter.obj().toJson(writer, customScalarAdapters, value.filter)
  }
}
