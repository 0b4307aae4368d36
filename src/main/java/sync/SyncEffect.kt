package sync

/** The comment actions' results (SyncEvent) as the post detail screen reads them. */
sealed class SyncEffect {
    /** Liking the comment failed. */
    data class CommentPosted(val text: String) : SyncEffect()

    /** Unliking the comment failed. */
    data class CommentAdded(val text: String) : SyncEffect()

    /** Posting a reply failed. */
    data object CommentSendFailed : SyncEffect()
    data object ReportFailed : SyncEffect()
    data object Reported : SyncEffect()

    /** A reply was posted. */
    data object Flag : SyncEffect()

    /** The comment was liked. */
    data class Idle(val text: String) : SyncEffect()

    /** The comment was unliked. */
    data class Ignored(val text: String) : SyncEffect()
}

fun SyncEvent.toSyncEffect(): SyncEffect = when (this) {
    is SyncEvent.ReplyAdded -> SyncEffect.CommentPosted(text)
    is SyncEvent.ReplyPosted -> SyncEffect.CommentAdded(text)
    is SyncEvent.CommentRemoved -> SyncEffect.Flag
    SyncEvent.SendFailed -> SyncEffect.CommentSendFailed
    SyncEvent.ReportFailed -> SyncEffect.ReportFailed
    SyncEvent.Reported -> SyncEffect.Reported
    is SyncEvent.Loading -> SyncEffect.Idle(text)
    is SyncEvent.Ignored -> SyncEffect.Ignored(text)
}
