package app.graphql.adapter

import app.graphql.UnlikeCommunityPostMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UnlikeCommunityPostAdapter : Adapter<UnlikeCommunityPostMutation.UnlikeCommunityPostData> {
    private val RESPONSE_NAMES =
        listOf("unlikeCommunityPost")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UnlikeCommunityPostMutation.UnlikeCommunityPostData {
        // Stays null if the key is missing or the value is null, so a null result is distinct from
        // false.
        var unlikeCommunityPost: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> unlikeCommunityPost = NullableBooleanAdapter
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return UnlikeCommunityPostMutation.UnlikeCommunityPostData(unlikeCommunityPost)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UnlikeCommunityPostMutation.UnlikeCommunityPostData
    ) {
        writer.name("unlikeCommunityPost")
        // The JSON key is unlikeCommunityPost while the property is unlikeResult, so renaming one
        // does not rename the other.
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.unlikeResult)
    }
}
