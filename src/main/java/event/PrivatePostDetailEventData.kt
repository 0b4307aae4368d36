package event

/** The results of sending a comment on a private post. */
sealed interface PrivatePostDetailEventData {
    data object CommentSentEvent : PrivatePostDetailEventData
    data object CommentFailedEvent : PrivatePostDetailEventData
}
