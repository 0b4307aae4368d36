/*
 * Reads and writes the top-level data of the create-community-post mutation, which holds a single
 * optional createCommunityPost object. The nested object is passed to IdOnlyAdapter10. It is
 * wrapped by obj() so the JSON object braces are handled, and by nullable() so a JSON null gives a
 * null field.
 */
package app.graphql.adapter

import app.graphql.CreateCommunityPostMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreateCommunityPostDataAdapter : Adapter<CreateCommunityPostMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "createCommunityPost"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateCommunityPostMutation.Data {
    var createCommunityPost: CreateCommunityPostMutation.CreateCommunityPost? = null

    // Only index 0 is handled, and any other result from selectName ends the loop. The result is
    // then built even if the key never appeared, leaving the field null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> createCommunityPost = IdOnlyAdapter10.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return CreateCommunityPostMutation.Data(
      createCommunityPost = createCommunityPost
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateCommunityPostMutation.Data
  ) {
    writer.name("createCommunityPost")
    IdOnlyAdapter10.obj().nullable().toJson(writer, customScalarAdapters, value.createCommunityPost)
  }
}
