/*
 * Shows one community post with its publisher, media, like state and comment thread, and lets the
 * user like, report, comment and reply. Setup runs once per view: the views are wired, the post is
 * requested by the id from the fragment arguments, and then three view-model flows are collected.
 * A full UI state rebinds the whole screen each time it arrives, while one-off events and sync
 * effects show snackbars or clear the input. Like, unlike, report and comment-count changes are
 * passed back through parentFragmentManager fragment results, so the list screen that opened this
 * fragment can update without reloading.
 */
package com.norvolio.wannawell.ui.community.postDetail.publicPost

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.norvolio.wannawell.R
import app.binding.PostDetailBinding as FragmentPostDetailBinding
import com.norvolio.wannawell.domain.model.Video
import app.community.Comment
import app.community.PostDetail
import app.community.PostType
import com.norvolio.wannawell.ui.community.postDetail.CommentEvents
import com.norvolio.wannawell.ui.community.postDetail.PostDetailEvents
import com.norvolio.wannawell.ui.video.VideoActivity
import app.comments.CommentAdapter
import app.comments.CommentAdapterArgs
import app.comments.ReplyArgs
import app.common.formatRelativeTime
import app.common.setHtmlTextSuspend
import app.common.viewBinding
import app.community2.loadImage
import app.community2.showBoardReportFailed
import app.community2.showBoardReported
import app.community2.showCommendSendFailed
import app.community2.showCommendSendFailedMessage
import app.community2.showReplySuccess
import app.community2.showReportMenu
import app.challenge.ui.linearSpacing
import app.extensions.clearCheckedListener
import app.extensions.empty
import app.extensions.loadImage as loadUrl
import app.extensions.openActivity
import app.extensions.setVerticalLinear
import kotlinx.coroutines.launch
import app.bottomsheet.NavDestination
import app.bottomsheet.sendGoBack
import app.bottomsheet.sendNavigation
import ui.shared.state.ViewState
import sync.SyncEffect
import dagger.hilt.android.AndroidEntryPoint
import app.bottomsheet.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class PostDetailFragment : Hilt_PostDetailFragment(R.layout.fragment_post_detail) {

    /**
     * Bound to the fragment's view, so it is only used between onViewCreated and view destruction.
     */
    private val binding by viewBinding(FragmentPostDetailBinding::bind)

    private val viewModel by viewModels<PostDetailViewModel>()

    override fun getAnalyticsScreenName() = "Community Post Detail Page"

    /**
     * Falls back to String.empty() when there are no arguments or no "POST_ID_EXTRA" key, so
     * callers always get a non-null id.
     */
    private fun getPostId() =
        arguments?.getString("POST_ID_EXTRA") ?: String.empty()

    /**
     * Built on first access in setupRecycler. Tapping a comment and tapping reply both lead to
     * onCommentReplyClicked, and top-level comments and replies share one options handler.
     */
    private val commentAdapter by lazy {
        CommentAdapter(
            CommentAdapterArgs(
                coroutineScope = lifecycleScope,
                onLikeEvent = ::onCommentLikeEvent,
                onOptionsClicked = ::onCommentOptionsClicked,
                replyArgs = ReplyArgs(
                    onReplyClicked = ::onCommentReplyClicked,
                    onReplyExpandChanged = ::onCommentReplyExpandChanged,
                    onOptionsClicked = ::onCommentOptionsClicked
                ),
                onCommentClicked = ::onCommentReplyClicked
            )
        )
    }

    /**
     * Views are set up before the request and the observers, so every collector finds the adapter
     * and listeners already in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        requestPost()
        observeViewModel()
    }

    private fun setupViews() {
        setupBackButton()
        applyLikeTint()
        setupRecycler()
    }

    private fun setupRecycler() {
        binding.rvCommentListPostDetail.apply {
            setVerticalLinear()
            adapter = commentAdapter
            // Item gaps use spacing03, and both ends of the list are padded with spacing06.
            linearSpacing {
                itemSpacing(resources.getDimension(R.dimen.spacing03).toInt())
                startSpacing(resources.getDimension(R.dimen.spacing06).toInt())
                endSpacing(resources.getDimension(R.dimen.spacing06).toInt())
            }
        }
    }

    private fun requestPost() =
        viewModel.refreshPost(getPostId())

    private fun observeViewModel() {
        observeViewModelFlow()
        observeEvents()
        observeEffects()
    }

    /**
     * Collection pauses whenever the view lifecycle drops below STARTED, which is the default for
     * flowWithLifecycle. Loading hides the scroll view. Success rebinds every section from the new
     * PostDetail. Error only shows a snackbar and leaves the last bound content in place.
     */
    private fun observeViewModelFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiStateFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                showLoading(it is ViewState.Loading)
                if (it is ViewState.Success) {
                    val postDetail = it.value
                    with(postDetail) {
                        bindPublisher(postDetail)
                        // Replaces the options click listener on each emission, so the menu always
                        // uses the latest reported flag.
                        setupOptions(id, isReported)
                        bindPost(this)
                        bindLikeState(this)
                        binding.commentCount.text = commentCount.toString()
                        showComments(commentList)
                        setupCommentSending(publisher.displayName)
                    }
                }
                if (it is ViewState.Error) {
                    showErrorSnackbar(binding.root)
                }
            }
        }
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect(::onPostDetailEvent)
        }
    }

    /**
     * Sync effects arrive separately from the UI state; the effects in the last three branches of
     * the when are ignored.
     */
    private fun observeEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.updates.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { effect ->
                when (effect) {
                    is SyncEffect.CommentPosted -> onCommentPosted(effect.text)
                    SyncEffect.ReportFailed -> showBoardReportFailed(this@PostDetailFragment, binding.root)
                    SyncEffect.Reported -> showBoardReported(this@PostDetailFragment, binding.root)
                    is SyncEffect.CommentSendFailed -> showCommendSendFailedMessage(this@PostDetailFragment, binding.root)
                    is SyncEffect.CommentAdded -> onCommentPosted(effect.text)
                    is SyncEffect.Idle, is SyncEffect.Ignored -> Unit
                    is SyncEffect.Flag -> Unit
                }
            }
        }
    }

    /**
     * Maps one-off view-model events to snackbars, to fragment results for the parent, or to the
     * post-load handling.
     */
    private fun onPostDetailEvent(event: PostDetailEvents) {
        when (event) {
            PostDetailEvents.ReportFailed -> showBoardReportFailed(this, binding.root)
            is PostDetailEvents.Reported -> onPostReported(event.postId)
            CommentEvents.CommentSendFailed -> showCommendSendFailed(this, binding.root)
            CommentEvents.PostLoaded -> onPostLoaded()
            is PostDetailEvents.Liked -> onPostLiked(event.postId)
            is PostDetailEvents.Unliked -> onPostUnliked(event.postId)
        }
    }

    /**
     * The expand state is kept by the view model per comment id, so it survives the list being
     * submitted again.
     */
    private fun onCommentReplyExpandChanged(comment: Comment, maxLines: Boolean) {
        viewModel.setCommentReplyExpanded(comment.id, maxLines)
    }

    /**
     * After a reply succeeds, the input is cleared and the view model's current comment count is
     * sent to the parent screen.
     */
    private fun onPostLoaded() {
        showReplySuccess(this, binding.root)
        binding.commentInput.clearComment()
        publishCommentCount(viewModel.getCommentCount())
    }

    private fun onPostLiked(postId: String) =
        publishLikeResult(postId)

    private fun onCommentPosted(commentId: String) {
        commentAdapter.revertLikeForComment(commentId)
        showErrorSnackbar(binding.root)
    }

    private fun onPostUnliked(postId: String) =
        publishUnlikeResult(postId)

    private fun onPostReported(postId: String) {
        showBoardReported(this, binding.root)
        publishReportResult(postId)
    }

    /**
     * The loading animation and the post content are never shown at the same time.
     */
    private fun showLoading(show: Boolean) {
        binding.scrollViewCommunityPostDetail.isGone = show
        binding.postDetailLoadingGif.isVisible = show
    }

    /**
     * Visibility follows the post type. The content container shows for any non-text post, the
     * play button only for video, and the thumbnail loads from thumbnailUrlOrNull.
     */
    private fun bindPost(postDetail: PostDetail) {
        setupTitle(postDetail.htmlDescription)
        with(postDetail.postType) {
            binding.postDetailContentContainer.isVisible = isNotText
            setupPlayButton(this)
            binding.playDetailPlayButton.isVisible = isVideo
            binding.postDetailContentThumbnail.isVisible = isNotTextType
            binding.postDetailContentThumbnail.loadUrl(thumbnailUrlOrNull)
        }
    }

    /**
     * The checked listener is removed before isChecked is set, so restoring server state does not
     * fire onLikeToggled and send a toggle back. setupLikeToggle then attaches it again.
     */
    private fun bindLikeState(postDetail: PostDetail) = with(postDetail) {
        binding.likeButton.apply {
            clearCheckedListener()
            isChecked = postDetail.isLiked
            text = likeCount.toString()
            setupLikeToggle(publisher.displayName)
        }
    }

    /**
     * The list and its heading are hidden when there are no comments, but the empty list is still
     * submitted so old rows are cleared.
     */
    private fun showComments(comments: List<Comment>) {
        val hasComments = comments.isNotEmpty()
        binding.rvCommentListPostDetail.isVisible = hasComments
        binding.postDetailCommentsTitle.isVisible = hasComments
        commentAdapter.submitList(comments)
    }

    /**
     * The container only becomes clickable for video posts; openVideo reads videoUrlOrNull from
     * that same post type.
     */
    private fun setupPlayButton(postType: PostType) {
        if (postType.isVideo) {
            binding.postDetailContentContainer.setOnClickListener { openVideo(postType, it) }
        }
    }

    /**
     * Launched in the view lifecycle scope, so the suspending HTML render is cancelled if the view
     * is destroyed first.
     */
    private fun setupTitle(htmlDescription: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            binding.postDescriptionPostDetail.setHtmlTextSuspend(htmlDescription, null)
        }
    }

    /**
     * Skipped when the fragment is not attached to a context. Otherwise the box and the count text
     * share one selector, so both follow the checked state.
     */
    private fun applyLikeTint() {
        context?.let { ctx ->
            val colorStateList = ContextCompat.getColorStateList(
                ctx, R.color.community_like_button_color_selector
            )
            binding.likeButton.buttonTintList = colorStateList
            binding.likeButton.setTextColor(colorStateList)
        }
    }

    private fun setupLikeToggle(@Suppress("UNUSED_PARAMETER") name: String) =
        binding.likeButton.setOnCheckedChangeListener(::onLikeToggled)

    /**
     * The post id comes from the arguments, not from the bound PostDetail.
     */
    private fun onLikeToggled(compoundButton: CompoundButton, isChecked: Boolean) =
        viewModel.togglePostLike(getPostId(), isChecked)

    /**
     * The text is read when send is pressed, not when the listener is set up.
     */
    private fun setupCommentSending(@Suppress("UNUSED_PARAMETER") name: String) =
        binding.commentInput.setOnSendCommentListener {
            val comment = binding.commentInput.getComment()
            viewModel.sendComment(getPostId(), comment)
        }

    /**
     * Delete removes the comment by its id through the view model. Report state comes from the
     * comment itself.
     */
    private fun onCommentOptionsClicked(view: View, comment: Comment) = showReportMenu(
        anchor = view,
        remoteId = comment.id,
        isReported = comment.isReported,
        onDeleteClicked = { viewModel.deleteComment(comment.id) }
    )

    private fun onCommentLikeEvent(comment: Comment, isChecked: Boolean) =
        viewModel.toggleCommentLike(comment.id, isChecked)

    /**
     * For the post menu, the action passed in reports the post rather than deleting it.
     */
    private fun setupOptions(postId: String, isReported: Boolean) = binding.optionsPostDetail.setOnClickListener {
        showReportMenu(anchor = binding.optionsPostDetail, remoteId = postId, isReported = isReported) { viewModel.reportPost(postId) }
    }

    /**
     * When no topic name was given to newInstance, the post id from the view model is passed in
     * its place.
     */
    private fun onCommentReplyClicked(comment: Comment) =
        sendNavigation(NavDestination.CommentReply(comment, getTopicNameArg() ?: viewModel.getPostId()))

    /**
     * With no context, the function returns after setting the image and name. Publish time and the
     * moderator badge then keep their previous values.
     */
    private fun bindPublisher(postDetail: PostDetail) {
        val publisher = postDetail.publisher
        binding.publisherProfileImagePostDetail.loadImage(publisher.profilePhoto)
        binding.publisherName.text = publisher.displayName
        val ctx = context ?: return
        binding.publishTime.text = postDetail.relativeTime.formatRelativeTime(ctx)
        binding.publisherVerifiedPostDetail.isVisible = publisher.isModerator
    }

    private fun setupBackButton() = binding.toolbar.setOnBackClickedListener { sendGoBack() }

    /**
     * Opens the player with a one-item list that holds just this post's video.
     */
    private fun openVideo(postType: PostType, @Suppress("UNUSED_PARAMETER") view: View) =
        context?.let { it.openActivity(VideoActivity::class.java) { putParcelableArrayListExtra("VIDEO_LIST_EXTRA", arrayListOf(Video(postType.videoUrlOrNull!!, "Community Post Detail Video"))) } }

    private fun getTopicNameArg() =
        arguments?.getString("community_topic_name")

    /**
     * Delivered through parentFragmentManager, so a listener registered there for this key
     * receives the post id and its new count.
     */
    private fun publishCommentCount(commentCount: Int) = parentFragmentManager.setFragmentResult(
        "POST_COMMENT_EVENT_REQUEST_KEY", bundleOf(
            "POST_ID_VALUE" to getPostId(),
            "NEW_POST_COMMENT_COUNT_VALUE" to commentCount
        )
    )

    /**
     * Likes and unlikes share one request key and are told apart by the
     * "POST_LIKE_EVENT_RESULT_KEY" value.
     */
    private fun publishLikeResult(postId: String) = parentFragmentManager.setFragmentResult(
        "POST_LIKE_EVENT_REQUEST_KEY", bundleOf(
            "POST_LIKE_EVENT_RESULT_KEY" to "POST_LIKED_VALUE",
            "POST_ID_VALUE" to postId
        )
    )

    private fun publishReportResult(postId: String) = parentFragmentManager.setFragmentResult(
        "POST_REPORT_EVENT_REQUEST_KEY", bundleOf(
            "POST_ID_VALUE" to postId
        )
    )

    private fun publishUnlikeResult(postId: String) = parentFragmentManager.setFragmentResult(
        "POST_LIKE_EVENT_REQUEST_KEY", bundleOf(
            "POST_LIKE_EVENT_RESULT_KEY" to "POST_UNLIKED_VALUE",
            "POST_ID_VALUE" to postId
        )
    )

    /**
     * The topic name is stored only when it is non-null, so getTopicNameArg returns null
     * otherwise, and reply navigation then falls back to the post id.
     */
    companion object {
        fun newInstance(postId: String, topicName: String?) =
            PostDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("POST_ID_EXTRA", postId)
                    topicName?.let { putString("community_topic_name", it) }
                }
            }
    }
}
