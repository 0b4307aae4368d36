/*
 * Shows one comment with its replies and lets the user like it, report it and reply to it. The
 * fragment reads the serialized comment from its arguments in onCreate and hands it to the view
 * model. Once the view exists, it wires the toolbar, list and reply input, then collects two
 * view-model flows. The comment flow rebinds the header and the reply list. The event flow maps
 * each sync event to a snackbar or an input reset. Like and report actions from both the header
 * and the list rows go through the same two handlers into the view model.
 */
package com.norvolio.wannawell.ui.community.postDetail.reply

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bottomsheet.sendGoBack
import com.norvolio.wannawell.R
import app.binding.CommentReplyBinding as FragmentCommentReplyBinding
import app.community.Comment
import app.comments.CommentAdapter
import app.comments.CommentAdapterArgs
import app.common.formatRelativeTime
import app.common.setHtmlTextSuspend as setTextFromHtml
import app.common.viewBinding
import app.community2.loadImage
import app.community2.showBoardReportFailed
import app.community2.showBoardReported
import app.community2.showCommendSendFailed
import app.community2.showReplySuccess
import app.community2.showReportMenu
import app.challenge.ui.linearSpacing
import app.extensions.setVerticalLinear
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import sync.SyncEvent
import dagger.hilt.android.AndroidEntryPoint
import app.bottomsheet.BaseFragment

/**
 * Hilt generates the Hilt_CommentReplyFragment superclass, which lets viewModels() obtain an
 * injected CommentReplyViewModel.
 */
@AndroidEntryPoint(BaseFragment::class)
class CommentReplyFragment : Hilt_CommentReplyFragment(R.layout.fragment_comment_reply) {

    private val binding by viewBinding(FragmentCommentReplyBinding::bind)
    private val viewModel by viewModels<CommentReplyViewModel>()

    /**
     * Reads under the same key that newInstance writes, so it is null when the fragment was
     * created without arguments. On API 33 and above the typed getSerializable overload is used;
     * below that the deprecated untyped call is cast.
     */
    private val commentForReply: Comment?
        get() {
            val bundle = arguments
            return if (Build.VERSION.SDK_INT >= 33) {
                bundle?.getSerializable("sGdrwORPkkyqSCR", Comment::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle?.getSerializable("sGdrwORPkkyqSCR") as Comment?
            }
        }

    /**
     * Built once per fragment instance, so it outlives view recreation. Its lifecycleScope is the
     * fragment's, not the view's.
     */
    private val adapter: CommentAdapter by lazy {
        CommentAdapter(
            CommentAdapterArgs(lifecycleScope, ::onCommentLikeEvent, ::onCommentOptionsClicked)
        )
    }

    /**
     * Hands the comment to the view model once per fragment creation, before any view observes it;
     * a missing argument passes null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setComment(commentForReply)
    }

    /**
     * Views and the adapter are set up before collection starts, so the first emitted comment
     * finds listeners and the adapter attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeData()
    }

    private fun setupViews() = binding.run {
        setupBackButton()
        setupRecyclerView()
        setupSendComment()
    }

    private fun setupBackButton() = binding.toolbar.setOnBackClickedListener {
        sendGoBack()
    }

    /**
     * Attaches the shared adapter to the reply list and gives each row top, bottom and left
     * spacing taken from dimension resources.
     */
    private fun setupRecyclerView() = binding.rvReplyList.run {
        setVerticalLinear()
        adapter = this@CommentReplyFragment.adapter

        linearSpacing {
            setTop(resources.getDimension(R.dimen.spacing03).toInt())
            setBottom(resources.getDimension(R.dimen.spacing06).toInt())
            setLeft(resources.getDimension(R.dimen.spacing06).toInt())
        }
    }

    private fun setupSendComment() {
        // The input text is read when send is pressed, not captured at setup.
        binding.replyInput.setOnSendCommentListener {
            viewModel.sendReply(binding.replyInput.getComment())
        }
    }

    private fun onCommentLikeEvent(comment: Comment, isLiked: Boolean) =
        viewModel.setLiked(comment.id, isLiked)

    private fun onCommentOptionsClicked(view: View, comment: Comment) {
        // Skips the menu when the fragment is no longer attached to a context.
        if (context != null) {
            view.showReportMenu(comment.id, comment.isReported) {
                viewModel.reportComment(comment.id)
            }
        }
    }

    private fun onReplyAdded(text: String) {
        adapter.revertLikeForComment(text)
        showErrorSnackbar(binding.root)
    }

    /**
     * fullScroll(FOCUS_DOWN) moves the scroll view to its bottom after the input is cleared.
     */
    private fun onCommentPosted() {
        showReplySuccess(binding.root)
        binding.replyInput.clearInput()
        binding.scrollView.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * Runs on every emission and rebinds the whole screen. The like and options listeners capture
     * this emission's comment until the next one replaces them. The title and list are hidden when
     * there are no replies, but submitList still runs, so an empty list clears any old rows.
     */
    private fun setComment(comment: Comment) = binding.run {
        commentPublisherImageReply.loadImage(comment.publisher.profilePhoto)
        publisherName.text = comment.publisher.displayName
        commentDate.text = comment.relativeTime.formatRelativeTime(root.context)
        publisherVerifiedPostDetail.isVisible = comment.publisher.isModerator
        commentOptions.setOnClickListener { onCommentOptionsClicked(it, comment) }

        bindDescription(comment.content)

        replyFooter.refreshLikeButton()
        replyFooter.setLikeState(comment.isLiked, comment.likeCount)
        replyFooter.setLikeButtonClickListener { isLiked ->
            onCommentLikeEvent(comment, isLiked)
        }
        replyFooter.setOnReplyClickListener {
            binding.replyInput.showInput()
        }

        commentReplyTitle.isVisible = comment.replies.isNotEmpty()
        rvReplyList.isVisible = comment.replies.isNotEmpty()

        adapter.submitList(comment.replies)
    }

    /**
     * setTextFromHtml suspends, so it runs in the view's lifecycle scope and is cancelled when the
     * view is destroyed; each call launches its own coroutine.
     */
    private fun bindDescription(content: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            binding.commentDescriptionReply.setTextFromHtml(content)
        }
    }

    private fun observeData() {
        observeComment()
        observeEvents()
    }

    private fun observeComment() {
        // flowWithLifecycle stops collecting below STARTED and restarts it on return.
        // filterNotNull keeps a null comment from ever reaching setComment.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.commentFlow()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .filterNotNull()
                .collect(::setComment)
        }
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Loading and Ignored events cause no UI change.
            viewModel.events()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { event ->
                    when (event) {
                        is SyncEvent.ReplyAdded -> onReplyAdded(event.text)
                        is SyncEvent.ReplyPosted -> onReplyAdded(event.text)
                        is SyncEvent.CommentRemoved -> onCommentPosted()
                        SyncEvent.SendFailed -> showCommendSendFailed(binding.root)
                        SyncEvent.ReportFailed -> showBoardReportFailed(binding.root)
                        SyncEvent.Reported -> showBoardReported(binding.root)
                        is SyncEvent.Loading,
                        is SyncEvent.Ignored -> Unit
                    }
                }
        }
    }

    override fun getAnalyticsScreenName() = "Comment Reply"

    companion object {
        /**
         * Puts the comment and the community name into the argument bundle under fixed keys;
         * commentForReply reads the comment back from the first of them.
         */
        fun newInstance(
            comment: Comment,
            communityName: String
        ): CommentReplyFragment {
            return CommentReplyFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("sGdrwORPkkyqSCR", comment)
                    putString("mapgD5KsnUsy4u2", communityName)
                }
            }
        }
    }
}
