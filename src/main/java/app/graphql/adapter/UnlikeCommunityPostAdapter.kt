/*
 * Converts the data block of UnlikeCommunityPostMutation, a single nullable boolean under
 * unlikeCommunityPost, between JSON and UnlikeCommunityPostMutation.Data.
 */
package app.graphql.adapter

import app.graphql.UnlikeCommunityPostMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UnlikeCommunityPostAdapter : Adapter<UnlikeCommunityPostMutation.Data> {
    private val RESPONSE_NAMES =
        listOf("unlikeCommunityPost")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UnlikeCommunityPostMutation.Data {
        // Stays null when the key is missing or JSON null. A response of
        // {"unlikeCommunityPost":true} gives Data(true).
        var unlikeCommunityPost: Boolean? = null
        while (true) {
            // Index 0 is the only match; any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> unlikeCommunityPost = NullableBooleanAdapter
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return UnlikeCommunityPostMutation.Data(unlikeCommunityPost)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UnlikeCommunityPostMutation.Data
    ) {
        // Writes the key into the object the caller opened; null is written as JSON null.
        writer.name("unlikeCommunityPost")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.unlikeCommunityPost)
    }
}
