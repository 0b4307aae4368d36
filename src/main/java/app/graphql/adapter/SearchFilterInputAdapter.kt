/*
 * Writes the variables of GetArticleListDiscoveryQuery as JSON fields, one optional filter at a
 * time: onHomePage, limit, skip, query and goalIds. Each is written only when it is
 * Optional.Present, so filters left Absent never appear in the output. Reading the variables from
 * JSON is rejected with IllegalStateException.
 */
package app.graphql.adapter

import app.graphql.GetArticleListDiscoveryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

internal object SearchFilterInputAdapter : Adapter<GetArticleListDiscoveryQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetArticleListDiscoveryQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetArticleListDiscoveryQuery
  ) {
    // present() unwraps Present, and the nullable adapter inside still accepts Present(null),
    // which writes an explicit null under the key.
    if (value.onHomePage is Optional.Present) {
      writer.name("onHomePage")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.onHomePage)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.limit)
    }
    if (value.skip is Optional.Present) {
      writer.name("skip")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.skip)
    }
    if (value.query is Optional.Present) {
      writer.name("query")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.query)
    }
    if (value.goalIds is Optional.Present) {
      writer.name("goalIds")
      // goalIds is a nullable list whose entries go through NullableStringAdapter, so each entry
      // may itself be null, as in ["a", null].
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.goalIds)
    }
  }
}
