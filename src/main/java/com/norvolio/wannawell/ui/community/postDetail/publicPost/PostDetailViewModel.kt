/*
 * Holds the state of one community post's detail screen as a ViewState<PostDetail> in a StateFlow,
 * and sends one-shot outcome events through a channel. refreshPost loads the post from AccountApi.
 * The like, report and comment calls then read the current Success value, make a request through
 * AccountApi or SyncController, and write a new Success back; post likes are applied
 * optimistically and rolled back on failure. Comment like and reply changes made elsewhere arrive
 * on the EventBus, which init subscribes to for the ViewModel's lifetime, and are merged into the
 * comment list. Most actions do nothing until the state is a Success, so refreshPost must have
 * completed first.
 */
package com.norvolio.wannawell.ui.community.postDetail.publicPost

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.community.Comment
import app.community.PostDetail
import app.extensions.emptyString
import app.onboarding.ResultUtils
import app.sync.SyncController
import apiclient.AccountApi
import app.notification.EventBus
import events.BadgeEvent
import events.CommentBadgeEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.shared.state.ViewState
import com.norvolio.wannawell.ui.community.postDetail.PostDetailEvents
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import sync.toSyncEffect

@dagger.hilt.android.lifecycle.HiltViewModel
class PostDetailViewModel @Inject constructor(
    private val repository: AccountApi,
    commentActionsUseCase: SyncController,
    private val eventBus: EventBus
) : ViewModel() {

    /* ───────── comment actions ───────── */

    private val commentActions = commentActionsUseCase

    /* ───────── UI state ───────── */

    private val _uiState = MutableStateFlow<ViewState<PostDetail>>(ViewState.Loading())
    /**
     * Starts as Loading, so every reader of the Success value gets nothing until refreshPost
     * finishes.
     */
    val uiStateFlow = _uiState.asStateFlow()

    /* ───────── one-shot events ───────── */

    private val _events = Channel<PostDetailEvents>()
    /**
     * Backed by a rendezvous Channel, so send suspends until a collector takes the event, and each
     * event goes to only one collector.
     */
    val eventFlow = _events.receiveAsFlow()

    /* ───────── events ───────── */

    val updates: Flow<Any> = commentActions.events.map { it.toSyncEffect() }

    /* ───────── derived state ───────── */

    fun getCommentCount(): Int =
        (_uiState.value as? ViewState.Success)?.data?.commentList?.size ?: 0

    /**
     * Reads data from whatever state is current, not only Success, and returns its topicNameEn
     * field, falling back to String.emptyString() when data is null.
     */
    fun getPostId(): String = _uiState.value.data?.topicNameEn ?: String.emptyString()

    init {
        /* comment like/unlike */
        viewModelScope.launch {
            // Each subscription runs in viewModelScope and ends when the ViewModel is cleared; the
            // isPinned flag of a CommentPinned event is passed on as the liked state.
            eventBus.events
                .filterIsInstance<EventBus.Event.CommentPinned>()
                .collect { applyCommentLikeChange(it.commentId, it.isPinned) }
        }

        /* comment replies */
        viewModelScope.launch {
            // A reply that arrives while the state is not Success is dropped, because
            // applyCommentReplied then finds no comment to attach it to.
            eventBus.events
                .filterIsInstance<EventBus.Event.CommentReplied>()
                .collect { applyCommentReplied(it.commentId, it.reply) }
        }
    }

    /* ───────── comment like helpers ───────── */

    private fun findComment(commentId: String): Comment? =
        getComments(flatten = true).firstOrNull { it.id == commentId }

    /**
     * With flatten, each top-level comment is followed by its own replies, one level deep: for
     * [A(replies a1, a2), B] the result is [A, a1, a2, B]. Without it, only the top-level list is
     * returned. Any non-Success state gives an empty list.
     */
    private fun getComments(flatten: Boolean): List<Comment> {
        val post = (_uiState.value as? ViewState.Success)?.data ?: return emptyList()

        return if (flatten) {
            buildList {
                post.commentList.forEach { addAll(listOf(it) + it.replies) }
            }
        } else {
            post.commentList
        }
    }

    fun applyCommentLikeChange(commentId: String, isLiked: Boolean) {
        val comments = getComments(flatten = false)
        // A top-level match is checked first; otherwise the first top-level comment that owns a
        // reply with this id is paired with that reply. When nothing matches, the elvis yields
        // null to null, neither branch of the when runs, and the state is left unchanged.
        val top = comments.firstOrNull { it.id == commentId }
        val (parent, reply) = comments.asSequence()
            .mapNotNull { c -> c.replies.firstOrNull { it.id == commentId }?.let { c to it } }
            .firstOrNull() ?: null to null

        when {
            top != null -> {
                // The new list is built from the comments read above, with only the matching entry
                // swapped for a like-adjusted copy; Loading and Error are rebuilt as fresh
                // instances.
                _uiState.update {
                    when (it) {
                        is ViewState.Loading -> ViewState.Loading()
                        is ViewState.Error -> ViewState.Error(it.message)
                        is ViewState.Success ->
                            ViewState.Success(it.value.copy(commentList = comments.map { c -> if (c.id == commentId) c.withLike(isLiked) else c }))
                    }
                }
            }

            parent != null && reply != null -> {
                // The reply is swapped inside its parent, then the parent is put back at its own
                // index in the top-level list, so the order of comments is kept.
                val updatedParent = parent.replaceReply(reply.withLike(isLiked))
                val updatedList = comments.toMutableList().apply {
                    set(indexOfFirst { it.id == parent.id }, updatedParent)
                }
                _uiState.update {
                    when (it) {
                        is ViewState.Loading -> ViewState.Loading()
                        is ViewState.Error -> ViewState.Error(it.message)
                        is ViewState.Success -> ViewState.Success(
                            it.value.copy(commentList = updatedList.toList())
                        )
                    }
                }
            }
        }
    }

    /**
     * A copy that shows [liked], so the list renders it anew. Its count changes only when its state
     * does: a like made on this screen has already changed this very object, one made elsewhere
     * (e.g. on the reply screen, after a reply there copied the comment) has not.
     */
    private fun Comment.withLike(liked: Boolean): Comment =
        copy().apply { if (isLiked != liked) if (liked) like() else unlike() }

    /* ───────── comment replied helpers ───────── */

    fun applyCommentReplied(repliedCommentId: String, reply: Comment?) {
        // A null reply leaves the state unchanged.
        if (reply == null) return

        viewModelScope.launch {
            val comments = getComments(flatten = false)
            // Only top-level comments are searched, so a reply addressed to a reply's id finds no
            // index and is ignored.
            val idx = comments.indexOfFirst { it.id == repliedCommentId }
            if (idx < 0) return@launch
            val updated = comments[idx].addReply(reply)

            val updatedList = comments.toMutableList().apply { set(idx, updated) }

            _uiState.update {
                when (it) {
                    is ViewState.Loading -> ViewState.Loading()
                    is ViewState.Error -> ViewState.Error(it.message)
                    is ViewState.Success -> ViewState.Success(
                        it.value.copy(commentList = updatedList.toList())
                    )
                }
            }
        }
    }

    /* ───────── interactions ───────── */

    /** toggle like / unlike for a **post** */
    fun togglePostLike(postId: String, like: Boolean) {
        viewModelScope.launch {
            if (like) likePost(postId) else unlikePost(postId)
        }
    }

    /** toggle like / unlike for a **reply / comment** */
    fun toggleCommentLike(commentId: String, like: Boolean) {
        // The comment is looked up among top-level comments and their replies before launching; if
        // it is not in the current Success state, the call does nothing. This method changes no
        // local state itself; the list shows a new like state only when applyCommentLikeChange
        // runs.
        val comment = findComment(commentId) ?: return
        viewModelScope.launch {
            if (like) likeComment(comment) else unlikeComment(comment)
        }
    }

    /* ───────── network helpers ───────── */

    fun refreshPost(postId: String) {
        viewModelScope.launch {
            // Loading is emitted first, so while the request runs, getComments sees no comments
            // and the comment actions above return early.
            _uiState.emit(ViewState.Loading())
            val res = repository.getPostDetail(postId)
            _uiState.emit(ResultUtils.wrapResult(res))
        }
    }

    fun deleteComment(commentId: String) {
        viewModelScope.launch {
            // The comment found here, top-level or reply, is handed to
            // commentActions.reportComment; the local comment list is not changed by this call.
            findComment(commentId)
                ?.let { commentActions.reportComment(it) }
        }
    }

    fun reportPost(postId: String) {
        viewModelScope.launch {
            // Without a Success state, the report request is not sent at all.
            val current = (_uiState.value as? ViewState.Success)?.data ?: return@launch
            val res = repository.reportPost(postId)
            // The reported copy is built from the state read before the request, so it replaces
            // whatever the state became while the request ran.
            val report = current.copy(isReported = true)

            // A Result is either a success or a failure, so exactly one of the two blocks below
            // runs and exactly one event is sent.
            if (res.isSuccess) {
                Log.d("PostDetailViewModel", "reportPost: ${res.getOrNull()}")
                _uiState.value = ViewState.Success(report)
                _events.send(BadgeEvent.PostReported(postId))
            }

            res.exceptionOrNull()?.let {
                Log.e("PostDetailViewModel", "reportPost: error : $it")
                _events.send(BadgeEvent.ReportFailed)
            }
        }
    }

    fun sendComment(postId: String, commendText: String) {
        viewModelScope.launch {
            val res = repository.postComment(postId, commendText)

            if (res.isSuccess) {
                // getOrThrow cannot throw here, because isSuccess was checked just above.
                val created = res.getOrThrow()
                _uiState.update {
                    when (it) {
                        is ViewState.Loading -> ViewState.Loading()
                        is ViewState.Error -> ViewState.Error(it.message)
                        is ViewState.Success -> {
                            val old = it.value
                            // The new comment goes to the front and commentCount grows by one:
                            // count 4 with list [a, b] becomes 5 with [new, a, b]. If the state is
                            // not Success at this moment, the comment is not shown, but
                            // CommentSent is still sent.
                            val merged = listOf(created) + old.commentList
                            ViewState.Success(
                                old.copy(
                                    commentCount = old.commentCount + 1,
                                    commentList = merged
                                )
                            )
                        }
                    }
                }
                Log.d("PostDetailViewModel", "sendComment: success $created")
                _events.send(CommentBadgeEvent.CommentSent)
            }

            res.exceptionOrNull()?.let {
                Log.e("PostDetailViewModel", "sendComment: error : $it")
                _events.send(CommentBadgeEvent.CommentFailed)
            }
        }
    }

    /* ───────── post like / unlike ───────── */

    private suspend fun likePost(postId: String) {
        /* optimistic update */
        val current = (_uiState.value as? ViewState.Success)?.data ?: return
        // Optimistic step: isLiked becomes true and likeCount goes from 10 to 11 before the
        // request, so the UI reacts at once.
        val optimistic = current.copy(isLiked = true, likeCount = current.likeCount + 1)
        _uiState.value = ViewState.Success(optimistic)

        val res = repository.likePost(postId)

        if (res.isSuccess) {
            Log.d("PostDetailViewModel", "likePost:like  ${res.getOrNull()}")
            _events.send(BadgeEvent.PostLiked(postId))
        }

        // The rollback writes back the whole snapshot taken before the request, so likeCount
        // returns to 10 and any other change made to the post meanwhile is reverted as well.
        res.exceptionOrNull()?.let {
            Log.e("PostDetailViewModel", "likePost: error : $it")
            /* rollback */
            _uiState.value = ViewState.Success(current)
        }
    }

    private suspend fun unlikePost(postId: String) {
        val current = (_uiState.value as? ViewState.Success)?.data ?: return
        // Mirrors likePost: likeCount goes from 11 to 10 at once and is restored from the snapshot
        // if the request fails.
        val optimistic = current.copy(isLiked = false, likeCount = current.likeCount - 1)
        _uiState.value = ViewState.Success(optimistic)

        val res = repository.unlikePost(postId)

        if (res.isSuccess) {
            Log.d("PostDetailViewModel", "unlikePost:unlike  ${res.getOrNull()}")
            _events.send(BadgeEvent.PostUnliked(postId))
        }

        res.exceptionOrNull()?.let {
            Log.e("PostDetailViewModel", "unlikePost: error : $it")
            _uiState.value = ViewState.Success(current)
        }
    }

    /* ───────── comment like / unlike ───────── */

    private suspend fun likeComment(comment: Comment) {
        // Only the request's outcome is logged; this method does not touch the comment's like
        // state in uiStateFlow.
        val res = commentActions.likeComment(comment)

        if (res.isSuccess) {
            Log.d("PostDetailViewModel", "likeComment:like  ${res.getOrNull()}")
        }

        res.exceptionOrNull()?.let {
            Log.e("PostDetailViewModel", "likeComment: error : $it")
        }
    }

    private suspend fun unlikeComment(comment: Comment) {
        // Like likeComment, this method only logs and leaves uiStateFlow unchanged.
        val res = commentActions.unlikeComment(comment)

        if (res.isSuccess) {
            Log.d("PostDetailViewModel", "unlikeCommend:unlike  ${res.getOrNull()}")
        }

        res.exceptionOrNull()?.let {
            Log.e("PostDetailViewModel", "unlikeCommend: error : $it")
        }
    }

    /** выставляем локально isReplyExpanded = liked (без сетевых вызовов) */
    fun setCommentReplyExpanded(id: String, liked: Boolean) {
        val cur = (_uiState.value as? ViewState.Success)?.data ?: return
        // Only top-level comments are searched, so a reply's id finds no target and the call
        // returns.
        val target = cur.commentList.find { it.id == id } ?: return
        // The flag is set on the object already inside the current state, and no new value is
        // emitted, so uiStateFlow collectors are not notified by this call; the change shows only
        // when that object is next read.
        target.isReplyExpanded = liked
    }
}
