/*
 * Reads and writes TokenControlQuery.GetCommunityBoard, which keeps only the object's GraphQL
 * __typename.
 */
package app.graphql.adapter

import app.graphql.TokenControlQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameAdapter: Adapter<TokenControlQuery.GetCommunityBoard> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenControlQuery.GetCommunityBoard {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The JSON key __typename goes into the property typename, which has no leading
        // underscores.
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing __typename leaves typename null, and the !! throws a NullPointerException.
    return TokenControlQuery.GetCommunityBoard(
        typename = typename!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TokenControlQuery.GetCommunityBoard) {
    // Written back under __typename, the same key that fromJson matches, not under the Kotlin
    // property name.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )
}
