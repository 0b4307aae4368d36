/*
 * Maps the owner of a community board post to and from a JSON object with six keys. fromJson
 * collects each known key into a local and builds the Owner once the object's fields run out, and
 * toJson writes the same six keys back in the same order, so its output can be read by fromJson.
 */
package app.graphql.adapter

import app.graphql.CommunityBoardPostsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes the owner of a board post: id and email are required, the rest may be null.
 */
object OwnerAdapter : Adapter<CommunityBoardPostsQuery.Owner> {
    /**
     * A name's index here is the when branch number in fromJson; for example, "email" is 3 and
     * "type" is 5.
     */
    private val RESPONSE_NAMES = listOf("id", "firstName", "lastName", "email", "profilePhoto", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityBoardPostsQuery.Owner {
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var profilePhoto: String? = null
        var type: String? = null
        // No beginObject call happens here, so the reader must already be inside the object; the
        // loop ends when selectName returns a number outside 0..5.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> profilePhoto = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing id or email throws NullPointerException at !!, missing optional keys become
        // null, and a key seen twice keeps its last value.
        return CommunityBoardPostsQuery.Owner(id = id!!, firstName = firstName, lastName = lastName, email = email!!,
            profilePhoto = profilePhoto, type = type)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommunityBoardPostsQuery.Owner) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("firstName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        writer.name("lastName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        writer.name("email")
        StringAdapter.toJson(writer, customScalarAdapters, value.email)
        writer.name("profilePhoto")
        // Null optional fields are written as JSON null instead of being omitted, so the output
        // always carries all six keys.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePhoto)
        writer.name("type")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
}
