package app.graphql

import adapter.EditIsOver18MutationAdapter
import adapter.EditIsOver18Mutation_ResponseAdapter

data class EditIsOver18Mutation(
    val over18: Boolean
) : l2.w_2<EditIsOver18Mutation.Data> {
    override fun c(): String = "ead2228131d9b465c5a7a0d7b8ebea17b0a0bc1a946634711464dc495eda2880"

    override fun name(): String = "editIsOver18"

    override fun d(): String = document

    override fun b(): l2.b_2<Data> = l2.d_2.d(EditIsOver18Mutation_ResponseAdapter, false)

    override fun a(writer: p2.g_2, customScalarAdapters: l2.k_2) {
        EditIsOver18MutationAdapter.obj(writer, customScalarAdapters, this)
    }

    data class Data(
        val editProfile: EditProfile
    ) : l2.z_2.a_2

    /**
     * over18 is selected back after the edit so the caller sees the stored value, but it is
     * nullable here although the argument is not.
     */
    data class EditProfile(
        val id: String,
        val over18: Boolean?
    )

    companion object {
        val document: String
            get() = "mutation editIsOver18(\$over18: Boolean!) { editProfile(over18: \$over18) { id over18 } }"
    }
}
