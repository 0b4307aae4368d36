package app.graphql.adapter

import app.graphql.CreateCommunityPostMutation
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

/**
 * Response data for the create-post mutation. It holds only createCommunityPost, which is read and
 * written through IdOnlyAdapter10.
 */
object CreateCommunityPostDataAdapter : Adapter<CreateCommunityPostMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "createCommunityPost"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateCommunityPostMutation.Data {
    var createCommunityPost: CreateCommunityPostMutation.CreateCommunityPost? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Index 0 is the position of "createCommunityPost" in RESPONSE_NAMES. If that key never
        // appears, the field stays null.
        0 -> createCommunityPost = Adapters.b(Adapters.obj(IdOnlyAdapter10)).fromJson(reader, customScalarAdapters)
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
    writer.q("createCommunityPost")
    Adapters.b(Adapters.obj(IdOnlyAdapter10)).toJson(writer, customScalarAdapters, value.createCommunityPost)
  }
}
