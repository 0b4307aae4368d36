/*
 * Reads and writes GetMyProfileQuery.Data, whose one required field, myProfile, is an object
 * handled by UserAdapter3.adapter wrapped in obj().
 */
package app.graphql.adapter

import app.graphql.GetMyProfileQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object MyProfileQueryAdapter: Adapter<GetMyProfileQuery.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyProfileQuery.Data {
    var myProfile: GetMyProfileQuery.MyProfile? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // This chain has no nullable(), unlike the optional fields in the other adapters, so
        // myProfile is read as an object.
        0 -> myProfile = UserAdapter3.adapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A response without myProfile leaves the local null, and the !! then throws.
    return GetMyProfileQuery.Data(
        myProfile = myProfile!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyProfileQuery.Data) {
    writer.name("myProfile")
    UserAdapter3.adapter.obj().toJson(writer, customScalarAdapters, value.myProfile)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "myProfile"
  )
}
