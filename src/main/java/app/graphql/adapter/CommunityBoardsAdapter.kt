/*
 * Maps the getCommunityBoards list of a TokenControlQuery response to and from
 * Data.communityBoards, delegating the fields of each board object to TypenameAdapter.
 */
package app.graphql.adapter

import app.graphql.TokenControlQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Adapter for the TokenControlQuery data
 */
object CommunityBoardsAdapter : Adapter<TokenControlQuery.Data> {

    private val RESPONSE_KEYS = listOf("getCommunityBoards")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenControlQuery.Data {
        var getCommunityBoards:List<TokenControlQuery.GetCommunityBoard?>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // Read the chain outward-in: the last nullable() lets the whole value be JSON
                // null, list() reads the array, the inner nullable() allows null entries, and
                // obj() opens and closes each board object around TypenameAdapter.
                0 -> getCommunityBoards =
                    TypenameAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The JSON key getCommunityBoards is stored in the communityBoards property; a response
        // lacking the key gives a null list.
        return TokenControlQuery.Data(communityBoards = getCommunityBoards)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TokenControlQuery.Data) {
        writer.name("getCommunityBoards")
        TypenameAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.communityBoards)
    }

}
