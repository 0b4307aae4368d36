/*
 * Holds the private post screen state as an immutable value: the image, the domain comments, a
 * hidden content state and a nullable send state. Each with… method returns a copy that changes
 * only some fields. The derived properties compute loading, whether sending is enabled, and the
 * list items from those fields.
 */
package com.norvolio.wannawell.ui.community.postDetail.privatePost

import app.bottomsheet.UiState
import app.bottomsheet.isLoading
import app.bottomsheet.isSuccess
import app.extensions.isTrue
import com.norvolio.wannawell.domain.model.community.PrivateComment

data class PrivatePostUIModel(
    val communityImage: String,
    val comments: List<PrivateComment>,
    private val contentState: UiState,
    val sentState: UiState?
) {

    companion object {

        fun empty() = PrivatePostUIModel(
            communityImage = "",
            comments = emptyList(),
            contentState = UiState.Loading,
            sentState = null
        )
    }

    /**
     * A null list means loading failed: comments become empty and contentState becomes Error; any
     * non-null list, even an empty one, gives Success.
     */
    fun withImage(image: String, privateComments: List<PrivateComment>?) =
        copy(
            communityImage = image,
            comments = privateComments.orEmpty(),
            contentState = if (privateComments == null) {
                UiState.Error("")
            } else {
                UiState.Success(Unit)
            }
        )

    val isLoading get() = contentState.isLoading

    /**
     * A null sentState makes isSuccess null, which isTrue treats as false, so sending stays
     * disabled until a send state exists and is a success.
     */
    val canSend get() = !isLoading && sentState?.isSuccess.isTrue

    /**
     * The privacy warning is always first, followed by one item per comment in order, so no
     * comments still gives a one-item list.
     */
    val commentItems: List<PrivatePostComment>
        get() = listOf(
            PrivatePostCommentSection.PrivacyWarning.instance
        ).plus(
            comments.map {
                PrivatePostComment.create(it)
            }
        )

    fun withContentLoading() = copy(
        contentState = UiState.Loading
    )

    fun withContentReady() = copy(
        sentState = UiState.Loading
    )

    fun withContentError() = copy(
        sentState = UiState.Error("")
    )

    /**
     * Appends a locally created comment and marks the send as successful in the same copy.
     */
    fun withNewComment(comment: String) = copy(
        comments = comments.plus(
            PrivateComment.create(comment = comment)
        ),
        sentState = UiState.Success(Unit)
    )

    /**
     * Keeps the content and comments and drops only the send result.
     */
    fun snapshot() = copy(sentState = null)
}

private val UiState.isLoading get() = isLoading()
private val UiState.isSuccess get() = isSuccess()
private val Boolean?.isTrue get() = this == true

typealias PrivatePostComment = PrivatePostCommentSection

private val PrivatePostCommentSection.PrivacyWarning.instance get() = this
