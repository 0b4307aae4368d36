package app.graphql.adapter

import app.graphql.CreateCommunityCommentMutation

/**
 * Seven keys at indexes 0..6. The when branches and the write order both follow RESPONSE_NAMES.
 */
object CommentAdapter2 : l2.b_2<CreateCommunityCommentMutation.CreateCommentResult> {

    private val RESPONSE_NAMES = listOf(
        "id",
        "comment",
        "createdAt",
        "likes",
        "isLiked",
        "isReported",
        "owner"
    )

    override fun a(
        reader: p2.f_2,
        customScalarAdapters: l2.k_2
    ): CreateCommunityCommentMutation.CreateCommentResult {
        var id: String? = null
        var comment: String? = null
        var createdAt: String? = null
        var likes: List<CreateCommunityCommentMutation.Like?>? = null
        var isLiked: Boolean? = null
        var isReported: Boolean? = null
        var owner: CreateCommunityCommentMutation.CommentOwner? = null
        // No field is required here. Each missing key leaves null, and a repeated key keeps its
        // last value.
        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> id = l2.d_2.i.a(reader, customScalarAdapters)
                1 -> comment = l2.d_2.i.a(reader, customScalarAdapters)
                2 -> createdAt = l2.d_2.i.a(reader, customScalarAdapters)
                // likes is a list whose elements go through IdAdapter7. write uses the same
                // nesting, so changing only one side breaks round trips.
                3 -> likes = l2.d_2.b(l2.d_2.a(l2.d_2.b(l2.d_2.d(IdAdapter7, false, 1, null)))).a(reader, customScalarAdapters)
                // isLiked and isReported both use l2.d_2.l. Keep read and write on that adapter.
                4 -> isLiked = l2.d_2.l.a(reader, customScalarAdapters)
                5 -> isReported = l2.d_2.l.a(reader, customScalarAdapters)
                6 -> owner = l2.d_2.b(l2.d_2.d(UserProfileAdapter6, false, 1, null)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return CreateCommunityCommentMutation.CreateCommentResult(
            id = id,
            comment = comment,
            createdAt = createdAt,
            likes = likes,
            isLiked = isLiked,
            isReported = isReported,
            owner = owner
        )
    }

    override fun b(
        writer: p2.g_2,
        customScalarAdapters: l2.k_2,
        value: CreateCommunityCommentMutation.CreateCommentResult
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: p2.g_2,
        customScalarAdapters: l2.k_2,
        value: CreateCommunityCommentMutation.CreateCommentResult
    ) {
        writer.q("id")
        l2.d_2.i.b(writer, customScalarAdapters, value.id)
        writer.q("comment")
        l2.d_2.i.b(writer, customScalarAdapters, value.comment)
        writer.q("createdAt")
        l2.d_2.i.b(writer, customScalarAdapters, value.createdAt)
        writer.q("likes")
        l2.d_2.b(l2.d_2.a(l2.d_2.b(l2.d_2.d(IdAdapter7, false, 1, null)))).b(writer, customScalarAdapters, value.likes)
        writer.q("isLiked")
        l2.d_2.l.b(writer, customScalarAdapters, value.isLiked)
        writer.q("isReported")
        l2.d_2.l.b(writer, customScalarAdapters, value.isReported)
        writer.q("owner")
        l2.d_2.b(l2.d_2.d(UserProfileAdapter6, false, 1, null)).b(writer, customScalarAdapters, value.owner)
    }
}
