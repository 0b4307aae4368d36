package com.norvolio.wannawell.ui.community.postDetail.privatePost

import com.norvolio.wannawell.domain.model.community.PrivateComment

/**
 * Represents items shown in the private post conversation. Includes the privacy warning and
 * both sent and received messages.
 */
sealed interface PrivatePostCommentSection {
    data object PrivacyWarning : PrivatePostCommentSection
    data class SentComment(val comment: PrivateComment) : PrivatePostCommentSection
    data class ReceivedComment(val comment: PrivateComment) : PrivatePostCommentSection

    companion object {
        /**
         * isSent picks the side of the thread. PrivacyWarning is never built here and must be
         * added to the list separately.
         */
        fun create(comment: PrivateComment): PrivatePostCommentSection {
            return if (comment.isSent) {
                SentComment(comment)
            }
            else {
                ReceivedComment(comment)
            }
        }
    }
}

val PrivateComment.isSent get() = sent
