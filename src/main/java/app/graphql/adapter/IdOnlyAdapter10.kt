package app.graphql.adapter

import app.graphql.CreateCommunityPostMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object IdOnlyAdapter10 : b_2<CreateCommunityPostMutation.CreateCommunityPost> {

    private val RESPONSE_NAMES = listOf("id")

    /**
     * id is nullable, so a response missing it still yields a CreateCommunityPost with a null id.
     */
    override fun a(reader: f_2, customScalarAdapters: k_2): CreateCommunityPostMutation.CreateCommunityPost {

        var id: String? = null

        loop@ while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                // This id is read with d_2.i and has no !! check, unlike the required ids read
                // with d_2.a elsewhere.
                0 -> id = d_2.i.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return CreateCommunityPostMutation.CreateCommunityPost(id)
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: CreateCommunityPostMutation.CreateCommunityPost) {
        writer.q("id")
        d_2.i.b(writer, customScalarAdapters, value.id)
    }
}
