/*
 * Converts ReplyCommunityCommentMutation.Owner between JSON and Kotlin with the same reading
 * scheme as the other field adapters. Names are matched by their position in RESPONSE_NAMES,
 * unknown names are skipped, and the object is built once selectName signals its end. id and email
 * are required; firstName, lastName, profilePhoto and type may be null. toJson writes the six
 * names in list order and does not open or close the object itself.
 */
package app.graphql.adapter

import app.graphql.ReplyCommunityCommentMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserSummaryAdapter : Adapter<ReplyCommunityCommentMutation.Owner> {
  /**
   * email sits at index 3 here rather than at 1 as in UserFieldsAdapter, so the branch numbers in
   * this file cannot be copied from that one.
   */
  private val RESPONSE_NAMES = listOf("id", "firstName", "lastName", "email", "profilePhoto", "type")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ReplyCommunityCommentMutation.Owner {
    var _id: String? = null
    var _firstName: String? = null
    var _lastName: String? = null
    var _email: String? = null
    var _profilePhoto: String? = null
    var _type: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _email = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _profilePhoto = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing id or email makes the !! assertions throw NullPointerException; a missing optional
    // field just stays null, so {"id":"1","email":"e"} yields an Owner with four null fields.
    return ReplyCommunityCommentMutation.Owner(
        id = _id!!,
        firstName = _firstName,
        lastName = _lastName,
        email = _email!!,
        profilePhoto = _profilePhoto,
        type = _type
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ReplyCommunityCommentMutation.Owner,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("firstName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    writer.name("email")
    // email is written through the non-null StringAdapter, just as it was read.
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("profilePhoto")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePhoto)
    writer.name("type")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
