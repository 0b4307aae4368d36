/*
 * Shows one private post's comments, lets the user send a new comment, and reports the new comment
 * count to the parent fragment. onCreate gives the post id to the view model, and onViewCreated
 * then wires the views, asks for the post to load, and starts collecting uiState. Each state
 * emission updates the loading view, the send button, the comment list and the community image. A
 * non-null sentState is handled once and then cleared through clearTransientState. The post id and
 * topic name come from the arguments bundle that newInstance builds.
 */
package com.norvolio.wannawell.ui.community.postDetail.privatePost

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bottomsheet.onError
import app.bottomsheet.onSuccess
import app.bottomsheet.sendGoBack
import app.common.viewBinding
import app.community2.showCommendSendFailed
import app.extensions.loadImage
import app.extensions.setHorizontalLinear
import app.postdetail.privatepost.SpacingDecoration
import com.norvolio.wannawell.R
import app.binding.PostCommentsBinding as FragmentPrivatePostDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.bottomsheet.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class PrivatePostDetailFragment(
) : Hilt_PrivatePostDetailFragment(R.layout.fragment_private_post_detail) {

    private val binding by viewBinding(FragmentPrivatePostDetailBinding::bind)
    private val viewModel: PrivatePostDetailViewModel by viewModels()
    override fun getAnalyticsScreenName(): String
        = "PrivatePostDetail"

    /**
     * Read from the arguments on every access, using the same key that newInstance writes; it
     * falls back to an empty string when there are no arguments or the key is absent.
     */
    private val postId: String
        get() = arguments?.getString("QcKarCzRmFP6IPt").orEmpty()

    private val topicName: String
        get() = arguments?.getString("QrBH5kpOWO7tPd0").orEmpty()
    /**
     * Created once per fragment instance and given the fragment's lifecycleScope, not the view's,
     * so it outlives view recreation.
     */
    private val adapter by lazy { PrivatePostCommentAdapter(lifecycleScope) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation and before onViewCreated, so the view model has the id
        // before loadPost is called.
        viewModel.setPostId(postId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Runs on every view creation, so the post reloads whenever the view is rebuilt, for
        // example after returning from the back stack.
        viewModel.loadPost(postId)
        observeState()
    }

    private fun setupViews() = with(binding) {
        backButton.setOnClickListener(::onBackClicked)
        postCommunityImage.setOnClickListener(::onCloseClicked)
        pageTitle.text = topicName
        commentsList.setHorizontalLinear()
        commentsList.adapter = adapter
        adapter.limitRecycledViewPool(commentsList.recycledViewPool)
        commentsList.addItemDecoration(SpacingDecoration())

        // The comment text is read when send is tapped, not when the listener is set.
        commentInput.setOnSendCommentListener {
            viewModel.addComment(binding.commentInput.comment)
        }
    }

    private fun onBackClicked(ignored: View) {
        sendGoBack()
    }

    private fun onCloseClicked(ignored: View) {
        sendGoBack()
    }

    private fun showComments(comments: List<PrivatePostComment>) = with(binding) {
        // commentItems always starts with the privacy warning, so the size is at least 1 and the
        // index is never negative; 3 comments give 4 items and scroll to position 3.
        commentsList.scrollToPosition(comments.size - 1)
    }

    private fun handleCommentSent() {
        // The count is read from the view model after the send has succeeded, and the input is
        // cleared only after it is published.
        publishCommentCount(viewModel.getCommentCount())
        binding.commentInput.clearInput()
    }

    private fun publishCommentCount(count: Int) {
        // A parent listener registered for this request key receives the post id together with the
        // new count.
        parentFragmentManager.setFragmentResult(
            "POST_COMMENT_EVENT_REQUEST_KEY",
            bundleOf(
                "POST_ID_VALUE" to postId,
                "NEW_POST_COMMENT_COUNT_VALUE" to count
            )
        )
    }

    companion object {

        fun newInstance(postId: String, topicName: String) = PrivatePostDetailFragment().apply {
            arguments = Bundle().apply {
                putString("QcKarCzRmFP6IPt", postId)
                putString("QrBH5kpOWO7tPd0", topicName)
            }
        }
    }

    private fun observeState() {
        // Collection is tied to the view lifecycle and is paused by flowWithLifecycle below
        // STARTED, then resumed with the latest state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { model ->
                with(binding) {
                    privatePostLoadingView.isVisible = model.isLoading
                    commentInput.setSendButtonEnabled(model.canSend)

                    // The scroll runs only after the adapter has taken the new list, so the last
                    // position exists.
                    adapter.submitItems(model.commentItems) { showComments(model.commentItems) }

                    postCommunityImage.loadImage(model.communityImage)

                    val sendState = model.sentState
                    // Both branches clear the transient state, so the same send result is not
                    // handled again on a later emission or after collection resumes.
                    if (sendState != null) {
                        sendState
                            .onSuccess {
                                handleCommentSent()
                                viewModel.clearTransientState()
                            }
                            ?.onError {
                                showCommendSendFailed(this@PrivatePostDetailFragment, binding.root)
                                viewModel.clearTransientState()
                            }
                    }
                }
            }
        }
    }
}
