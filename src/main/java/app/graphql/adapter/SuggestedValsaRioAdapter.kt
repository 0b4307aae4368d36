/*
 * Maps the data block of the suggested list query to Data and back. That block is a single key,
 * getSuggestedValsaRioList, holding an array whose elements are parsed and written by
 * ProfileFieldsAdapter.
 */
package app.graphql.adapter

import app.graphql.SuggestedValsaRioListQuery.Data
import app.graphql.SuggestedValsaRioListQuery.Suggestion
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.SuggestedValsaRioListQuery

object SuggestedValsaRioAdapter : Adapter<Data> {
  private val RESPONSE_NAMES = listOf("getSuggestedValsaRioList")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var suggestions: List<Suggestion?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Both the array and each element may be null. Unlike the replies in CommentAdapter,
        // nothing filters out the nulls, so [a, null] stays a two-element list.
        0 -> suggestions =
            ProfileFieldsAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The local suggestions is stored under the property getSuggestedValsaRioList, which matches
    // the JSON key.
    return Data(
        getSuggestedValsaRioList = suggestions
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data
  ) {
    writer.name("getSuggestedValsaRioList")
    ProfileFieldsAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
        value.getSuggestedValsaRioList)
  }
}
