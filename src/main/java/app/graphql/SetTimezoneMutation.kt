package app.graphql

import adapter.SetTimezoneMutationAdapter
import adapter.SetTimezoneMutation_ResponseAdapter

/**
 * timeZone is sent as a plain String; nothing here checks its format before sending.
 */
data class SetTimezoneMutation(
    val timeZone: String
) : l2.w_2<SetTimezoneMutation.Data> {
    override fun c(): String = "fec1c9ad799c363f78652c720910a8b95a9161a0435029662ea8c3fbb0e9ad0b"

    override fun name(): String = "setTimezone"

    override fun d(): String = document

    override fun b(): l2.b_2<Data> = l2.d_2.d(SetTimezoneMutation_ResponseAdapter, false)

    override fun a(writer: p2.g_2, customScalarAdapters: l2.k_2) {
        SetTimezoneMutationAdapter.obj(writer, customScalarAdapters, this)
    }

    /**
     * editProfile is declared non-null, and only the profile id is selected back.
     */
    data class Data(
        val editProfile: EditProfile
    ) : l2.z_2.a_2

    data class EditProfile(
        val id: String
    )

    /**
     * The mutation goes through editProfile, so it returns the edited profile rather than a
     * dedicated result.
     */
    companion object {
        val document: String
            get() = "mutation setTimezone(\$timeZone: String!) { editProfile(timeZone: \$timeZone) { id } }"
    }
}
