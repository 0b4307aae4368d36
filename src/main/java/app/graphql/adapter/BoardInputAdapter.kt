/*
 * Serializes the variables of the community post mutation into JSON and refuses to read them back.
 * toJson emits name and value pairs without opening or closing braces, so the writer must already
 * be inside an object.
 */
package app.graphql.adapter

import app.graphql.CreateCommunityPostMutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object BoardInputAdapter : Adapter<CreateCommunityPostMutation> {
  /**
   * Throws IllegalStateException on every call, because these values are only sent and never
   * parsed from a response.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateCommunityPostMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateCommunityPostMutation,
  ) {
    writer.name("boardId")
    // boardId and content go through StringAdapter, which expects non-null strings, so both keys
    // are always written.
    StringAdapter.toJson(writer, customScalarAdapters, value.boardId)
    writer.name("content")
    StringAdapter.toJson(writer, customScalarAdapters, value.content)
    // Optional field: written only when a value is present
    if (value.isPrivate is Optional.Present) {
      writer.name("isPrivate")
      // present() unwraps the Optional, so a Present holding null writes an explicit JSON null
      // rather than omitting the key.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isPrivate)
    }
  }
}
