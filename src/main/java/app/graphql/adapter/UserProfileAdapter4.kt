/*
 * Converts a community post owner between JSON and Owner. id and email are required strings, while
 * the other four fields may be null or missing; toJson writes all six keys in FIELD_NAMES order.
 */
package app.graphql.adapter

import app.graphql.CommunityPostQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserProfileAdapter4 : Adapter<CommunityPostQuery.Owner> {
  private val FIELD_NAMES: List<String> = listOf("id", "firstName", "lastName", "email",
      "profilePhoto", "type")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CommunityPostQuery.Owner {
    var id: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var profilePhoto: String? = null
    var type: String? = null

    // selectName skips unknown keys between these, and a repeated key keeps its last value.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // StringAdapter rejects a JSON null, so a null id or email fails while reading rather than
        // when Owner is built.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> profilePhoto = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! on id and email throws a NullPointerException when either key is missing, so no Owner
    // is built without both; for example, {"id":"1"} alone fails on email.
    return CommunityPostQuery.Owner(
        id = id!!,
        firstName = firstName,
        lastName = lastName,
        email = email!!,
        profilePhoto = profilePhoto,
        type = type
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommunityPostQuery.Owner
  ) {
    writer.name("id")
    // id and email are written with StringAdapter, which takes them as non-null, as Owner's types
    // require.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("firstName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("profilePhoto")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePhoto)
    writer.name("type")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
