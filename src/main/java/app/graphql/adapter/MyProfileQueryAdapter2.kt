/*
 * Top-level data adapter for the short profile query. It reads the required myProfile object
 * through UserProfileAdapter5 and writes it back under the same key.
 */
package app.graphql.adapter

import app.graphql.GetMyProfileShortQuery.MyProfile
import app.graphql.GetMyProfileShortQuery.Data as MyProfileData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MyProfileQueryAdapter2 : Adapter<MyProfileData> {
    private val RESPONSE_NAMES = listOf("myProfile")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyProfileData {
        var myProfile: MyProfile? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // No nullable() wrapper is applied, so the value is always read as a JSON object
                // by the obj() wrapper around UserProfileAdapter5.
                0 -> myProfile = UserProfileAdapter5.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response without the myProfile key fails here with NullPointerException, since the
        // Data field takes a non-null profile.
        return MyProfileData(
            myProfile = myProfile!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyProfileData) {
        writer.name("myProfile")
        UserProfileAdapter5.obj().toJson(writer, customScalarAdapters, value.myProfile )
    }
}
