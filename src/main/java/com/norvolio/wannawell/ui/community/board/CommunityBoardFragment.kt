/*
 * Shows the posts of one community topic, whose id and names come from the fragment arguments that
 * newInstance writes. Adapter callbacks are forwarded to the view model or turned into navigation
 * and activity launches. The view model's state drives the loading, list and empty views, and its
 * one-shot events become adapter updates or snackbars. Fragment-result listeners on the parent
 * fragment manager take like, report and comment-count changes keyed by post id and pass them to
 * the view model. The list and adapter are set up before loadPosts and the observers run.
 */
package com.norvolio.wannawell.ui.community.board

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.norvolio.wannawell.R
import app.binding.CommunityBoardBinding as FragmentCommunityBoardBinding
import com.norvolio.wannawell.domain.model.Video
import com.norvolio.wannawell.ui.video.VideoActivity
import app.community.BoardPost
import dagger.hilt.android.AndroidEntryPoint
import app.challenge.ui.linearSpacing
import app.extensions.openActivity
import app.extensions.orEmpty
import app.extensions.setVerticalLinear
import app.extensions.showSnackbar
import app.extensions.showSuccessSnackbar
import kotlinx.coroutines.launch
import app.bottomsheet.NavDestination
import app.bottomsheet.sendGoBack
import app.bottomsheet.sendNavigation
import app.popup.PopupMenuHelper
import app.popup.showPostOptions
import ui.shared.state.ViewState
import app.common.viewBinding
import app.bottomsheet.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class CommunityBoardFragment :
    Hilt_CommunityBoardFragment(R.layout.fragment_community_board),
    PostAdapter.PostActionListener {

    private val binding by viewBinding(FragmentCommunityBoardBinding::bind)

    private val viewModel: CommunityBoardViewModel by viewModels()

    /**
     * The adapter is created lazily once per fragment instance with the fragment's own
     * lifecycleScope, so it outlives view recreation and keeps the same listener.
     */
    private val adapter by lazy { PostAdapter(this, lifecycleScope) }

    /**
     * Read from the arguments on every access with no caching; a missing bundle or key gives an
     * empty id, which is still passed to loadPosts.
     */
    private val topicId: String
        get() = arguments?.getString(COMMUNITY_TOPIC_ID) ?: ""

    private val topicName: String
        get() = arguments?.getString(COMMUNITY_TOPIC_NAME).orEmpty()

    private val topicNameEn: String
        get() = arguments?.getString(COMMUNITY_TOPIC_NAME_EN).orEmpty()

    /**
     * Listeners are registered once per fragment instance with this fragment as lifecycle owner,
     * so results are delivered only while it is at least STARTED and the listeners are removed
     * when it is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerLikeListener()
        registerReportListener()
        registerCommentListener()
    }

    override fun onOptionsClicked(
        view: View,
        post: BoardPost,
    ) {
        // A detached fragment has no context, so the menu is silently not shown.
        val context = context ?: return
        showPostMenu(context, view, post)
    }

    override fun onLikeChanged(
        post: BoardPost,
        isLiked: Boolean,
    ) {
        // isLiked is the new state chosen in the list; a failed change comes back later as a
        // LikeFail or UnLikeFail event.
        viewModel.likePost(post.id, isLiked)
    }

    override fun onPostClicked(post: BoardPost) {
        // The topic names travel with the post id and privacy flag so the detail destination gets
        // them without another lookup.
        sendNavigation(
            NavDestination.CommunityPostDetail(
                post.id,
                post.isPrivate,
                topicName,
                topicNameEn,
            ),
        )
    }

    override fun onVideoClicked(
        postId: String,
        videoUrl: String,
    ) {
        // The safe call means nothing is launched when detached; the player always gets a one-item
        // list with a fixed title.
        context?.openActivity(VideoActivity::class.java) {
            putParcelableArrayListExtra(
                "VIDEO_LIST_EXTRA",
                arrayListOf(Video(videoUrl, "Community Board Video")),
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // The view runs this on every view creation, so returning to a recreated view reloads the
        // topic.
        viewModel.loadPosts(topicId)
        setupObservers()
    }

    private fun setupViews() {
        with(binding.rvCommunityBoardPosts) {
            setVerticalLinear()
            adapter = this@CommunityBoardFragment.adapter

            linearSpacing {
                topSpacing = resources.getDimension(R.dimen.spacing03).toInt()
                rightSpacing = resources.getDimension(R.dimen.spacing06).toInt()
                leftSpacing = resources.getDimension(R.dimen.spacing06).toInt()
            }
        }

        binding.apply {
            boardGreetingText.text = topicName
            toolbar.setOnBackClickedListener {
                sendGoBack()
            }
            toolbar.setOnRightClickedListener {
                sendNavigation(NavDestination.Profile)
            }
            noResultCard.apply {
                noResultText.text = getString(R.string.no_result_found_community_board)
            }
        }
    }

    private fun observeState() {
        // Bound to the view lifecycle so updates stop when the view is destroyed, while the
        // fragment and its adapter live on.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            setLoadingVisible(state is ViewState.Loading)
            if (state is ViewState.Success) {
                val posts = state.value
                binding.apply {
                    // An empty success swaps the list for the no-result card, and a non-empty one
                    // does the reverse.
                    rvCommunityBoardPosts.isVisible = posts.isNotEmpty()
                    noResultCard.root.isVisible = posts.isEmpty()
                }
                adapter.setPosts(posts)
            }
            if (state is ViewState.Error) {
                state.message
                binding.apply {
                    // Only the card is forced visible here; the list keeps whatever visibility the
                    // last success gave it.
                    noResultCard.root.isVisible = true
                }
                showErrorSnackbar(binding.root)
            }
        }
    }

    private fun reportPost(postId: String) {
        viewModel.reportPost(postId)
    }

    private fun registerCommentListener() {
        parentFragmentManager.setFragmentResultListener(
            "POST_COMMENT_EVENT_REQUEST_KEY",
            this,
        ) { requestKey: String, bundle: Bundle ->
            onCommentPosted(requestKey, bundle)
        }
    }

    private fun onCommentPosted(
        requestKey: String,
        bundle: Bundle,
    ) {
        // The same post-id key is read by all three result handlers, and a bundle without it is
        // ignored.
        val postId = bundle.getString("POST_ID_VALUE")
        if (postId != null) {
            // getInt gives 0 when the count key is absent, so a bundle without the key sets the
            // count to zero.
            val newCommentCount = bundle.getInt("NEW_POST_COMMENT_COUNT_VALUE")
            viewModel.updateCommentCount(postId, newCommentCount)
        }
    }

    private fun registerLikeListener() {
        parentFragmentManager.setFragmentResultListener(
            "POST_LIKE_EVENT_REQUEST_KEY",
            this,
        ) { requestKey, bundle ->
            onLikeResult(requestKey, bundle)
        }
    }

    private fun onLikeResult(
        requestKey: String,
        bundle: Bundle,
    ) {
        val postId = bundle.getString("POST_ID_VALUE")
        if (postId != null) {
            // Only the exact value "POST_LIKED_VALUE" counts as liked; any other value, or no
            // value, is treated as unliked.
            val isLiked =
                bundle.get("POST_LIKE_EVENT_RESULT_KEY") == "POST_LIKED_VALUE"
            viewModel.updateLike(postId, isLiked)
        }
    }

    private fun registerReportListener() {
        parentFragmentManager.setFragmentResultListener(
            "POST_REPORT_EVENT_REQUEST_KEY",
            this,
        ) { requestKey, bundle ->
            onReportResult(requestKey, bundle)
        }
    }

    private fun onReportResult(
        requestKey: String,
        bundle: Bundle,
    ) {
        val postId = bundle.getString("POST_ID_VALUE")
        if (postId != null) {
            // confirmReport is a separate view model call from reportPost, used when the report
            // comes back as a fragment result and not from this screen's menu.
            viewModel.confirmReport(postId)
        }
    }

    private fun collectPosts() {
        // flowWithLifecycle cancels collection when the view drops below STARTED and restarts it
        // when the view is started again, so the adapter and snackbars are only touched while
        // visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEvents
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { event ->
                    when (event) {
                        is CommunityBoardViewModel.UiEvent.LikeFail ->
                            adapter.notifyLikeReverted(event.postId)

                        is CommunityBoardViewModel.UiEvent.UnLikeFail ->
                            adapter.revertLike(event.postId)

                        // requireContext is safe to call here because collection only runs while
                        // the view is at least STARTED.
                        CommunityBoardViewModel.UiEvent.ReportFail -> {
                            showSnackbar(
                                requireContext(),
                                getString(R.string.community_board_report_fail),
                                binding.root,
                            )
                        }

                        CommunityBoardViewModel.UiEvent.Reported -> {
                            showSuccessSnackbar(
                                requireContext(),
                                getString(R.string.community_board_reported_message),
                                view = binding.root,
                            )
                        }

                        is CommunityBoardViewModel.UiEvent.ShowAsLiked ->
                            adapter.notifyShowAsLiked(event.postId)

                        is CommunityBoardViewModel.UiEvent.ShowAsUnLiked ->
                            adapter.notifyShowAsUnliked(event.postId)

                        is CommunityBoardViewModel.UiEvent.ShowAsReported -> {}
                        is CommunityBoardViewModel.UiEvent.ShowCommentUpdated -> {
                            // Only the adapter is told which post changed; the new count itself
                            // went to the view model in onCommentPosted.
                            adapter.notifyCommentCountUpdated(event.postId)
                        }
                    }
                }
        }
    }

    private fun showPostMenu(
        context: Context,
        view: View,
        post: BoardPost,
    ) {
        // The reported flag is passed so the popup can reflect a post that has already been
        // reported.
        PopupMenuHelper
            .showPostOptions(
                context = context,
                anchorView = view,
                isReported = post.isReported,
            ) { menuItem: MenuItem -> onPostMenuItemSelected(post, menuItem) }
            .show()
    }

    private fun onPostMenuItemSelected(
        post: BoardPost,
        menuItem: MenuItem,
    ): Boolean =
        when (menuItem.itemId) {
            // The click is consumed even for an already-reported post, but a second report is
            // never sent.
            R.id.action_report -> {
                if (!post.isReported) reportPost(post.id)
                true
            }

            else -> false
        }

    private fun setupObservers() {
        observeState()
        collectPosts()
    }

    /**
     * The container and the loading animation are always shown in opposite states, so only one is
     * visible at a time.
     */
    private fun setLoadingVisible(isVisible: Boolean) {
        binding.apply {
            communityBoardContainer.isVisible = !isVisible
            communityLoadingGif.isVisible = isVisible
        }
    }

    companion object {
        private const val COMMUNITY_TOPIC_ID = "community_topic_id"
        private const val COMMUNITY_TOPIC_NAME = "community_topic_name"
        private const val COMMUNITY_TOPIC_NAME_EN = "community_topic_name_en"
        private const val COMMUNITY_DETAIL_IS_FROM_MY_DAY = "COMMUNITY_DETAIL_IS_FROM_MY_DAY"

        /**
         * Builds the only argument bundle the topic getters read; every value is written under the
         * private keys above.
         */
        fun newInstance(
            communityId: String,
            communityName: String,
            communityNameEn: String,
            isFromMyDay: Boolean,
        ): CommunityBoardFragment =
            CommunityBoardFragment().apply {
                arguments =
                    Bundle().apply {
                        putString(COMMUNITY_TOPIC_ID, communityId)
                        putString(COMMUNITY_TOPIC_NAME, communityName)
                        putString(COMMUNITY_TOPIC_NAME_EN, communityNameEn)
                        putBoolean(COMMUNITY_DETAIL_IS_FROM_MY_DAY, isFromMyDay)
                    }
            }
    }

    /**
     * A fixed screen name, the same for every topic.
     */
    override fun getAnalyticsScreenName(): String = "Community Category Detail Page"
}

/** The avatar on the right of the toolbar. */
private fun com.norvolio.wannawell.ui.custom.ContentDetailToolbar.setOnRightClickedListener(onClick: (android.view.View) -> Unit) =
    setAvatarClickListener(onClick)

/**
 * Gives the no-result binding's noResultContent view the name setupViews uses to set the empty
 * message.
 */
private val app.binding.NoResultBinding.noResultText get() = noResultContent
