package com.norvolio.wannawell.ui.community.postDetail

/** What the post detail screen is told once: the post's report and like results. */
sealed interface PostDetailEvents {
    data object ReportFailed : PostDetailEvents
    data class Reported(val postId: String) : PostDetailEvents
    data class Liked(val postId: String) : PostDetailEvents
    data class Unliked(val postId: String) : PostDetailEvents
}

/** The results of writing a comment on the post. */
sealed interface CommentEvents : PostDetailEvents {
    data object CommentSendFailed : CommentEvents

    /** The comment was sent. */
    data object PostLoaded : CommentEvents
}
