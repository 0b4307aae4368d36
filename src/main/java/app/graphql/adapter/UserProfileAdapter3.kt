/*
 * Converts CommunityPostQuery.Owner2 between JSON and the model: six string fields, of which id
 * and email are required and the rest optional. fromJson gathers keys in any order and checks the
 * required ones only when it builds Owner2. toJson writes all six keys in the order of fieldNames.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.graphql.CommunityPostQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserProfileAdapter3 : Adapter<CommunityPostQuery.Owner2> {
  /**
   * Indices 0 to 5 here select the when branches below, so email, for example, is index 3.
   */
  private val fieldNames = listOf("id", "firstName", "lastName", "email", "profilePhoto", "type")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPostQuery.Owner2 {
    var id: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var profilePhoto: String? = null
    var type: String? = null
    while(true) {
      when(reader.selectName(fieldNames)) {
        // id and email use StringAdapter, the non-null variant, to match their non-null model
        // properties; the other four fields use NullableStringAdapter.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> profilePhoto = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There are two checks here: if either id or email never appeared, the corresponding !! throws
    // NullPointerException and no Owner2 is returned.
    return CommunityPostQuery.Owner2(
      id = id!!,
      firstName = firstName,
      lastName = lastName,
      email = email!!,
      profilePhoto = profilePhoto,
      type = type
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommunityPostQuery.Owner2) {
    writer.name("id")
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
    // The optional fields are written even when null, so the output always has all six keys.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
