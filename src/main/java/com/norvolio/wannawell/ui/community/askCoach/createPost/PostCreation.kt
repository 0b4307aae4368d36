/*
 * Holds the draft of a new post and decides whether it may be submitted.
 */
package com.norvolio.wannawell.ui.community.askCoach.createPost

import app.bottomsheet.UiState
import app.bottomsheet.isLoading
import app.extensions.emptyString
import app.extensions.isFalse

data class PostCreation(
    val isPrivate: Boolean,
    val description: String,
    val shareState: UiState?,
    val communityId: String,
) {

    fun canSubmit(): Boolean {
        // Needs non-blank text and no share in progress. With shareState null, the safe call gives
        // null, so the result then rests on how isFalse treats null.
        return description.isNotBlank() && shareState?.isLoading().isFalse()
    }

    companion object {

        /**
         * An empty draft is public, with no share state and empty text and community id. default()
         * returns the same.
         */
        fun createEmpty(): PostCreation {
            return PostCreation(
                isPrivate = false,
                description = String.emptyString(),
                shareState = null,
                communityId = String.emptyString(),
            )
        }

        fun default() = createEmpty()
    }
}
private fun Boolean?.isFalse() = app.extensions.isFalse(this)
