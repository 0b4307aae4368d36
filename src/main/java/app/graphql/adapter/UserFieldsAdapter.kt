/*
 * Converts GetMyProfileQuery.InvitedUser between JSON and Kotlin: id and email are required
 * strings, while firstName, lastName, profilePhoto and totalExperiencePoints may be null. fromJson
 * gathers values until selectName reports the end of the object, skipping names outside
 * RESPONSE_NAMES. toJson writes all six names in list order, using JSON null for missing optional
 * values.
 */
package app.graphql.adapter

import app.graphql.GetMyProfileQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserFieldsAdapter : Adapter<GetMyProfileQuery.InvitedUser> {
  /**
   * The order of this list drives the when branches; totalExperiencePoints is index 5 and is held
   * as a String, not a number.
   */
  private val RESPONSE_NAMES = listOf("id", "email", "firstName", "lastName", "profilePhoto", "totalExperiencePoints")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyProfileQuery.InvitedUser {
    var _id: String? = null
    var _email: String? = null
    var _firstName: String? = null
    var _lastName: String? = null
    var _profilePhoto: String? = null
    var _totalExperiencePoints: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // id and email are read with the non-null StringAdapter, and the !! in the constructor
        // call below throws NullPointerException if either name never appears in the object.
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _email = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _profilePhoto = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> _totalExperiencePoints = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The object is built only after the loop, so field order in the JSON does not matter;
    // {"email":"a","id":"1"} gives id 1 and email a.
    return GetMyProfileQuery.InvitedUser(
        id = _id!!,
        email = _email!!,
        firstName = _firstName,
        lastName = _lastName,
        profilePhoto = _profilePhoto,
        totalExperiencePoints = _totalExperiencePoints
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMyProfileQuery.InvitedUser,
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
    writer.name("totalExperiencePoints")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.totalExperiencePoints)
  }
}
