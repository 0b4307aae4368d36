/*
 * Converts the owner of a comment returned by CreateCommunityCommentMutation between JSON and the
 * CommentOwner type. fromJson collects six fields by their index in RESPONSE_NAMES and builds the
 * owner after the loop. id and email are required, while the name, photo and type fields are
 * optional. toJson writes all six in the same order, with nulls written as JSON null.
 */
package app.graphql.adapter

import app.graphql.CreateCommunityCommentMutation.Owner as CommentOwner
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object UserProfileAdapter6 : Adapter<CommentOwner> {
  /**
   * Keep this list in step with the when branches: a field's position here is the index its branch
   * matches.
   */
  private val RESPONSE_NAMES: List<String> = listOf<String>(
    "id",
    "email",
    "firstName",
    "lastName",
    "profilePhoto",
    "type",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CommentOwner {
    var id: String? = null
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var profilePhoto: String? = null
    var type: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // id and email are read with StringAdapter, the non-null reader, unlike the four optional
        // fields below.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> profilePhoto = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id or email makes the !! throw NullPointerException here, so a response lacking
    // either cannot produce an owner.
    return CommentOwner(
      id = id!!,
      email = email!!,
      firstName = firstName,
      lastName = lastName,
      profilePhoto = profilePhoto,
      type = type
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommentOwner
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("firstName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    writer.name("profilePhoto")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePhoto)
    writer.name("type")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
