package app.graphql.adapter

import app.graphql.GetUserIsAdultQuery
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

object MyProfileQueryAdapter3: Adapter<GetUserIsAdultQuery.Data> {
    private val selectionNames = listOf("myProfile")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetUserIsAdultQuery.Data {
        var myProfile: GetUserIsAdultQuery.MyProfile? = null
        while (true) {
            when (reader.selectName(selectionNames)) {
                // myProfile is parsed with Over18Adapter without a nullable wrapper.
                0 -> myProfile = Adapters.obj(Over18Adapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without myProfile leaves it null and the !! throws, so Data always carries a
        // profile.
        return GetUserIsAdultQuery.Data(myProfile!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetUserIsAdultQuery.Data
    ) {
        writer.name("myProfile")
        Adapters.obj(Over18Adapter).toJson(writer, customScalarAdapters, value.myProfile)
    }
}
