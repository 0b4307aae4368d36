/*
 * Holds a topic's board posts for a screen and handles like, unlike, report and comment-count
 * changes on them. loadPosts fills the LiveData state through Loading and then Success or Error.
 * Later actions find a post in that loaded list by id and change its fields in place, so state
 * itself is not set again and the screen learns of each change through one-shot events. When no
 * loaded post matches the id, the local change is skipped but the event is still sent, except in
 * updateCommentCount. uiEvents renames these events into UiEvent for the screen.
 */
package com.norvolio.wannawell.ui.community.board

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.community.BoardPost
import apiclient.AccountApi
import ui.shared.state.ViewState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import javax.inject.Inject

@dagger.hilt.android.lifecycle.HiltViewModel
class CommunityBoardViewModel @Inject constructor(
    private val repository: AccountApi
) : ViewModel() {

    private val _state = MutableLiveData<ViewState<List<BoardPost>>>()
    val state: LiveData<ViewState<List<BoardPost>>> = _state

    sealed class Event {
        data class LikeFail(val postId: String) : Event()
        data class UnLikeFail(val postId: String) : Event()
        data class ShowAsLiked(val postId: String) : Event()
        data class ShowAsUnLiked(val postId: String) : Event()
        data class ShowAsReported(val postId: String) : Event()
        data class ShowCommentUpdated(val postId: String) : Event()
        data object Reported : Event()
        data object ReportFail : Event()
    }

    /**
     * With the default rendezvous capacity, each send suspends the launching coroutine until a
     * collector takes the event, and receiveAsFlow hands each event to only one collector.
     */
    private val channel = Channel<Event>()
    val events: Flow<Event> = channel.receiveAsFlow()

    fun loadPosts(topicId: String) {
        viewModelScope.launch {
            _state.value = ViewState.Loading()
            // A failed Result gives Error with the exception message, which can be null; success
            // replaces the whole list.
            repository.getBoardPosts(topicId)
                .onSuccess {
                    _state.value = ViewState.Success(it)
                }.exceptionOrNull()?.let { error ->
                    _state.value = ViewState.Error(error.message)
                }
        }
    }

    fun reportPost(postId: String) {
        viewModelScope.launch {
            val result = repository.reportPost(postId)
            // The lookup runs after the request returns, so it uses whatever list is loaded at
            // that moment.
            val currentPost = findPost(postId)
            reportLocally(currentPost)

            if(result.isSuccess) {
                channel.send(Event.Reported)
            }

            // Roll back the local report flag when the request failed
            result.exceptionOrNull()?.let { error ->
                unreportLocally(currentPost)
                channel.send(Event.ReportFail)
            }
        }
    }

    // Updates the post optimistically and reverts it if the request fails
    private fun likePost(postId: String) {
        viewModelScope.launch {
            val currentPost = findPost(postId)
            // Example: likeCount 4 becomes 5 here; if the request fails, unlikeLocally brings it
            // back to 4 and LikeFail is sent.
            likeLocally(currentPost)

            val result = repository.likePost(postId)
            result.exceptionOrNull()?.let { error ->
                Log.e("CommunityBoardViewModel", "likePost: post list error $error")
                unlikeLocally(currentPost)
                channel.send(Event.LikeFail(postId))
            }
        }
    }

    /**
     * A null post, as findPost returns for an unknown id, is ignored; the count has no floor, so 0
     * becomes -1.
     */
    private fun unlikeLocally(post: BoardPost?) {
        post?.let {
            it.isLiked = false
            it.likeCount -= 1
        }
    }

    private fun reportLocally(post: BoardPost?) {
        post?.let {
            it.isReported = true
        }
    }

    private fun unreportLocally(post: BoardPost?) {
        post?.let {
            it.isReported = false
        }
    }

    private fun likeLocally(post: BoardPost?) {
        post?.let {
            it.isLiked = true
            it.likeCount += 1
        }
    }

    // Updates the post optimistically and reverts it if the request fails
    private fun unlikePost(postId: String) {
        viewModelScope.launch {
            val currentPost = findPost(postId)
            // Mirrors likePost: the count drops first, and likeLocally restores it when the
            // repository call fails.
            unlikeLocally(currentPost)

            val result = repository.unlikePost(postId)
            result.exceptionOrNull()?.let { error ->
                likeLocally(currentPost)
                Log.e("CommunityBoardViewModel", "unlikePost: post unlike error $error")
                channel.send(Event.UnLikeFail(postId))
            }
        }
    }

    private fun setCommentCountLocally(post: BoardPost, count: Int) {
        post.commentCount = count
    }

    fun updateCommentCount(id: String, count: Int) {
        viewModelScope.launch {
            // Unlike the other handlers, this one sends nothing when the id is not found.
            findPost(id)?.let {
                setCommentCountLocally(it, count)
                channel.send(Event.ShowCommentUpdated(id))
            }
        }
    }

    /**
     * Applies a like change made elsewhere to the local list without calling the repository, then
     * names the post in an event so the screen can redraw it.
     */
    fun updatePostLike(postId: String, isLiked: Boolean) {
        viewModelScope.launch {
            val currentPost = findPost(postId)
            Log.e("CommunityBoardViewModel", "updatePostLike: isLiked $isLiked")

            if (isLiked) {
                likeLocally(currentPost)
                channel.send(Event.ShowAsLiked(postId))
            } else {
                unlikeLocally(currentPost)
                channel.send(Event.ShowAsUnLiked(postId))
            }
        }
    }

    /**
     * Sets the reported flag locally with no repository call, then signals the screen to show the
     * post as reported.
     */
    fun markReported(postId: String) {
        viewModelScope.launch {
            val currentPost = findPost(postId)
            reportLocally(currentPost)
            channel.send(Event.ShowAsReported(postId))
        }
    }

    /**
     * isLiked is the wanted new state: true sends a like request, false an unlike request.
     */
    fun togglePostLike(postId: String, isLiked: Boolean) {
        if (isLiked) {
            likePost(postId)
        } else {
            unlikePost(postId)
        }
    }

    /**
     * Searches the list that state currently holds and returns null when that state carries no
     * list or no post has the id.
     */
    private fun findPost(postId: String): BoardPost? {
        return state.value?.data?.find {
            it.id == postId
        }
    }

    // ---------------- What the screen calls -------------------
    val viewState get() = state

    /**
     * Each read builds a new mapped Flow over the same channel, so events are split among
     * collectors rather than copied to each one.
     */
    val uiEvents: Flow<UiEvent> get() = events.map { it.toUiEvent() }

    /**
     * Public overload that reaches the private likePost(String) and unlikePost through
     * togglePostLike.
     */
    fun likePost(postId: String, isLiked: Boolean) = togglePostLike(postId, isLiked)

    fun updateLike(postId: String, isLiked: Boolean) = updatePostLike(postId, isLiked)

    fun confirmReport(postId: String) = markReported(postId)

    /** The events under the names the screen reads them by. */
    sealed class UiEvent {
        data class LikeFail(val postId: String) : UiEvent()
        data class UnLikeFail(val postId: String) : UiEvent()
        data class ShowAsLiked(val postId: String) : UiEvent()
        data class ShowAsUnLiked(val postId: String) : UiEvent()
        data class ShowAsReported(val postId: String) : UiEvent()
        data class ShowCommentUpdated(val postId: String) : UiEvent()
        data object Reported : UiEvent()
        data object ReportFail : UiEvent()
    }

    /**
     * The when is exhaustive over the sealed Event, so adding an Event subclass fails compilation
     * until it is mapped here.
     */
    private fun Event.toUiEvent(): UiEvent = when (this) {
        is Event.LikeFail -> UiEvent.LikeFail(postId)
        is Event.UnLikeFail -> UiEvent.UnLikeFail(postId)
        is Event.ShowAsLiked -> UiEvent.ShowAsLiked(postId)
        is Event.ShowAsUnLiked -> UiEvent.ShowAsUnLiked(postId)
        is Event.ShowAsReported -> UiEvent.ShowAsReported(postId)
        is Event.ShowCommentUpdated -> UiEvent.ShowCommentUpdated(postId)
        Event.Reported -> UiEvent.Reported
        Event.ReportFail -> UiEvent.ReportFail
    }
}
