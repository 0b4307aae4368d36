package app.graphql.adapter

import app.graphql.GetMyProfileQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

internal object MyProfileQueryAdapter: Adapter<GetMyProfileQuery.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyProfileQuery.Data {
    var myProfile: GetMyProfileQuery.MyProfile? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Unlike the other adapters' top-level fields, myProfile is not wrapped in
        // Adapters.nullable.
        0 -> myProfile = Adapters.obj(UserAdapter3).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // myProfile is required. If the key is absent, the !! throws NullPointerException.
    return GetMyProfileQuery.Data(
        myProfile = myProfile!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyProfileQuery.Data) {
    writer.name("myProfile")
    Adapters.obj(UserAdapter3).toJson(writer, customScalarAdapters, value.myProfile)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "myProfile"
  )
}
