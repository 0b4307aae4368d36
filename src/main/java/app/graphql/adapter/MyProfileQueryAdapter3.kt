/*
 * Reads and writes the data of GetUserIsAdultQuery, whose only field, myProfile, is a required
 * object handled by Over18Adapter.
 */
package app.graphql.adapter

import app.graphql.GetUserIsAdultQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MyProfileQueryAdapter3: Adapter<GetUserIsAdultQuery.Data> {
    private val selectionNames = listOf("myProfile")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetUserIsAdultQuery.Data {
        var myProfile: GetUserIsAdultQuery.MyProfile? = null
        while (true) {
            when (reader.selectName(selectionNames)) {
                0 -> myProfile = Over18Adapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If myProfile never appeared in the response, the !! throws NullPointerException, so a
        // Data value always holds a profile.
        return GetUserIsAdultQuery.Data(myProfile!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetUserIsAdultQuery.Data
    ) {
        writer.name("myProfile")
        // Writing calls the object adapter directly with no nullable wrapper, matching the
        // non-null myProfile property.
        Over18Adapter.obj().toJson(writer, customScalarAdapters, value.myProfile)
    }
}
