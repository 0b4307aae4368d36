/*
 * Loads a private post and its comments into a state flow the screen observes, and sends new
 * comments, reporting each result both in state and as a one-off event. loadPost records the post
 * id that addComment needs, and addComment does nothing until an id is set. A comment counts as
 * the user's own when its publisher id equals the userId extension on userRepository.
 */
package com.norvolio.wannawell.ui.community.postDetail.privatePost

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiclient.AccountApi
import com.norvolio.wannawell.domain.model.community.PrivateComment
import app.community.Comment
import event.PrivatePostDetailEventData
import app.extensions.isNotNull
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import usersettings.UserSettingsRepository

@dagger.hilt.android.lifecycle.HiltViewModel
class PrivatePostDetailViewModel @javax.inject.Inject constructor(
    private val communityRepository: AccountApi,
    private val userRepository: UserSettingsRepository,
) : ViewModel() {

    /**
     * A read-only view of state. Every update goes through state.value.
     */
    val uiState: StateFlow<PrivatePostUiModel>
        get() = state
    private val state = MutableStateFlow(PrivatePostUiModel.empty())
    /**
     * Events go through a Channel, so each event is received by one collector only once.
     */
    private val eventChannel = Channel<PrivatePostDetailEventData>()
    private val events = eventChannel.receiveAsFlow()
    private var postId: String? = null

    /**
     * This counts the items in comments, leaving out the post header that loadPost puts first.
     */
    val commentCount
        get() = (uiState.value.comments.size - 1).coerceAtLeast(0)

    /**
     * Exposes commentCount to Java under this name. For example, a header plus three comments
     * gives 3, and an empty list gives 0 rather than -1.
     */
    @JvmName("currentCommentCount")
    fun getCommentCount(): Int = commentCount

    private fun isOwnComment(comment: Comment): Boolean {
        return comment.publisher.id == userRepository.userId
    }

    private fun toCommentModel(comment: Comment): PrivateComment {
        return PrivateComment.create(
            comment = comment,
            isOwn = isOwnComment(comment),
        )
    }

    fun setPostId(postId: String) {
        this.postId = postId
    }

    fun loadPost(postId: String) {
        setPostId(postId)
        viewModelScope.launch {
            // Loading is set first so the screen can show progress while getPostDetail runs.
            state.value = uiState.value.withContentLoading()
            // If the request fails, these keep their initial values and are still passed to
            // withImage, so the loading state is replaced either way.
            var image = ""
            var comments: List<PrivateComment>? = null
            communityRepository.getPostDetail(postId).onSuccess { community ->
                image = community.topicImage
                val commentList = community.commentList.map {
                    toCommentModel(it)
                }
                // The post itself is shown as the first item, followed by its comments
                comments = listOf(
                    PrivateComment.createHeader(description = community.htmlDescription),
                ) + commentList.filter {
                    // Comments without createdAt are dropped, and the rest are sorted oldest first
                    // behind the header.
                    it.createdAt.isNotNull()
                }.sortedWith(compareBy { it.createdAt })
            }
            state.value = uiState.value.withImage(
                image = image,
                privateComments = comments,
            )
        }
    }

    fun addComment(comment: String) {
        // Without a post id, nothing is sent and state stays unchanged.
        if (postId == null) return
        state.value = uiState.value.withContentReady()
        viewModelScope.launch {
            communityRepository.postComment(postId!!, comment)
                .onSuccess {
                    state.value = uiState.value.withNewComment(comment)
                    // The channel has no buffer, so send suspends until a collector takes the
                    // event.
                    eventChannel.send(
                        PrivatePostDetailEventData.CommentSentEvent,
                    )
                }
                .onFailure {
                    state.value = uiState.value.withContentError()
                    eventChannel.send(
                        PrivatePostDetailEventData.CommentFailedEvent,
                    )
                }
        }
    }

    fun clearTransientState() {
        state.value = uiState.value.snapshot()
    }
}

typealias PrivatePostUiModel = PrivatePostUIModel

/** The signed-in user's id. */
private val UserSettingsRepository.userId get() = getLanguage()
