/*
 * Decodes and encodes the top-level getCommunityPost field of CommunityPostQuery, handing the post
 * object to PostStatsAdapter inside wrappers that turn a JSON null into a null post.
 */
package app.graphql.adapter

import app.graphql.CommunityPostQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Adapter for the CommunityPostQuery data
 */
object CommunityPostAdapter : Adapter<CommunityPostQuery.Data> {

    private val RESPONSE_KEYS = listOf(
        "getCommunityPost"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPostQuery.Data {
        var getCommunityPost:CommunityPostQuery.GetCommunityPost? = null
        // Keys not in RESPONSE_KEYS are skipped inside selectName, so extra fields in the response
        // do not disturb parsing; the loop ends at the end of the object.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> getCommunityPost = PostStatsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return CommunityPostQuery.Data(getCommunityPost = getCommunityPost)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommunityPostQuery.Data) {
        writer.name("getCommunityPost")
        // Uses the same wrapper chain as fromJson, so written output reads back unchanged.
        PostStatsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getCommunityPost)
    }

}
