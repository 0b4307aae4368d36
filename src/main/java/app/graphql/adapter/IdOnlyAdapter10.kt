/*
 * Maps the CreateCommunityPost result to and from JSON with a single nullable id. fromJson loops
 * over keys until selectName yields an index outside RESPONSE_NAMES, and toJson writes just the id
 * key.
 */
package app.graphql.adapter

import app.graphql.CreateCommunityPostMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdOnlyAdapter10 : Adapter<CreateCommunityPostMutation.CreateCommunityPost> {

    private val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCommunityPostMutation.CreateCommunityPost {

        var id: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Nothing is forced here: an object with no id key, or with "id": null, yields
        // CreateCommunityPost(null).
        return CreateCommunityPostMutation.CreateCommunityPost(id)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCommunityPostMutation.CreateCommunityPost) {
        writer.name("id")
        // A null id is written as an explicit JSON null, not left out.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
