package com.norvolio.wannawell.ui.community.postDetail.reply

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.community.Comment
import app.notification.createPublisher
import app.sync.SyncController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for managing the state and actions of the comment reply screen.
 *
 * This screen displays a specific comment and its replies, allowing the user
 * to react to a comment, reply to it, or delete it.
 *
 * @property commentActionsUseCase Use case for interacting with comment-related operations.
 */

@dagger.hilt.android.lifecycle.HiltViewModel
class CommentReplyViewModel @javax.inject.Inject constructor(private val commentActionsUseCase: SyncController) : ViewModel() {
    private val commentState = MutableStateFlow<Comment?>(null)
    val uiState: StateFlow<Comment?> = commentState.asStateFlow()

    val events = commentActionsUseCase.events

    private val listener = createPublisher()

    init {
        // The publisher is registered once, when the view model is built.
        commentActionsUseCase.setPublisher(listener)
    }

    /**
     * Finds a comment or reply by its ID among the current comment and its replies.
     *
     * @param commentId The ID of the comment or reply to find.
     * @return The matching comment or reply, or `null` if not found.
     */
    private fun findComment(commentId: String): Comment? {
        // Searches only the loaded comment and its direct replies. An unknown id gives null, and
        // callers then do nothing.
        return getComments().find { it.id == commentId }
    }

    /**
     * Refreshes a comment or reply through the use case.
     *
     * @param comment The comment or reply to refresh.
     */
    private suspend fun refreshComment(comment: Comment) {
        commentActionsUseCase.likeComment(comment)
    }

    /**
     * Toggles a comment or reply through the use case.
     *
     * @param comment The comment or reply to toggle.
     */
    private suspend fun toggleComment(comment: Comment) {
        commentActionsUseCase.toggleItem(comment)
    }

    /**
     * The parent comes first, then its replies. distinct drops repeated equal entries. With no
     * comment set, the list is empty.
     */
    fun getComments(): List<Comment> =
        (listOfNotNull(commentState.value) + (commentState.value?.replies ?: emptyList())).distinct()

    fun reactToComment(commentId: String, isLike: Boolean) {
        // The comment is captured before launching, so the use case gets the instance found at
        // call time.
        val comment = findComment(commentId) ?: return
        viewModelScope.launch {
            if (isLike)
                refreshComment(comment)
            else
                toggleComment(comment)
        }
    }

    fun sendReply(reply: String) {
        // With no comment loaded, the reply is dropped without any call. Replies always attach to
        // the top comment.
        val commentId = commentState.value?.id ?: return
        viewModelScope.launch {
            // State changes only on success, and the reply is added to the latest state. If the
            // comment was cleared meanwhile, it stays null.
            commentActionsUseCase.postReply(commentId, reply).onSuccess { createReply ->
                commentState.update { it?.addReply(createReply) }
            }
        }
    }

    fun deleteComment(commentId: String) {
        val comment = findComment(commentId) ?: return
        viewModelScope.launch {
            commentActionsUseCase.reportComment(comment)
        }
    }

    fun commentFlow(): StateFlow<Comment?> = uiState

    fun events() = events

    fun setLiked(commentId: String, isLiked: Boolean) = reactToComment(commentId, isLiked)

    fun reportComment(commentId: String) = deleteComment(commentId)

    fun setComment(comment: Comment?) {
        commentState.value = comment
    }
}
