/*
 * Maps the names PostDetailViewModel uses onto PostDetailEvents and CommentEvents.
 */
package events

import com.norvolio.wannawell.ui.community.postDetail.CommentEvents
import com.norvolio.wannawell.ui.community.postDetail.PostDetailEvents

/** The post detail events under the names PostDetailViewModel sends them by. */
object BadgeEvent {
    /**
     * Each call builds a new event carrying the post id; ReportFailed is the same PostDetailEvents
     * value each time.
     */
    fun PostReported(postId: String) = PostDetailEvents.Reported(postId)
    val ReportFailed = PostDetailEvents.ReportFailed
    fun PostLiked(postId: String) = PostDetailEvents.Liked(postId)
    fun PostUnliked(postId: String) = PostDetailEvents.Unliked(postId)
}

object CommentBadgeEvent {
    val CommentSent = CommentEvents.PostLoaded
    val CommentFailed = CommentEvents.CommentSendFailed
}
