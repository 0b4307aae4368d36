package app.graphql.adapter

import app.graphql.GetMyProfileShortQuery.MyProfile
import app.graphql.GetMyProfileShortQuery.MyProfileData
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object MyProfileQueryAdapter2 : b_2<MyProfileData> {
    private val RESPONSE_NAMES = listOf("myProfile")
    override fun a(reader: f_2, customScalarAdapters: k_2): MyProfileData {
        var myProfile: MyProfile? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                // Read and write both wrap UserProfileAdapter5 with d_2.c, so keep them matched.
                0 -> myProfile = d_2.c(UserProfileAdapter5).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing "myProfile" key throws NullPointerException here instead of yielding empty
        // data.
        return MyProfileData(
            myProfile = myProfile!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: MyProfileData) {
        writer.q("myProfile")
        d_2.c(UserProfileAdapter5).b(writer, customScalarAdapters, value.myProfile )
    }
}
