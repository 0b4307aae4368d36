package sync

import app.community.Comment

/**
 * What the comment actions (SyncController) report to the screen: like and unlike results carry the
 * comment id, a posted reply carries the reply.
 */
sealed class SyncEvent {
    /** Liking the comment failed. */
    data class ReplyAdded(val text: String) : SyncEvent()

    /** Unliking the comment failed. */
    data class ReplyPosted(val text: String) : SyncEvent()

    /** A reply was posted. */
    data class CommentRemoved(val reply: Comment) : SyncEvent()

    /** Posting a reply failed. */
    data object SendFailed : SyncEvent()

    /** Reporting the comment failed. */
    data object ReportFailed : SyncEvent()

    /** The comment was reported. */
    data object Reported : SyncEvent()

    /** The comment was liked. */
    data class Loading(val text: String) : SyncEvent()

    /** The comment was unliked. */
    data class Ignored(val text: String) : SyncEvent()
}
