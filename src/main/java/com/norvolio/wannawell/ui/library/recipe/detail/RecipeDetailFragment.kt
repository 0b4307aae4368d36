/*
 * Shows one recipe's detail screen, whose recipe id comes from the arguments set by newInstance.
 * onViewCreated binds the views, starts the flow collectors and asks the view model to observe
 * that id, so UI updates arrive through uiState, steps, stepRequestFlow and completionEvents. It
 * also requests a share link from the dynamic-link handler and reacts through its listener
 * callbacks, showing or hiding the share button. Earned badges are queued on the injected
 * scheduler, and claiming one is reported back to the view model.
 */
package com.norvolio.wannawell.ui.library.recipe.detail

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import adapters2.ItemListAdapter
import adapters2.TimelineAdapter
import app.challenge.AppBarOverlays
import com.norvolio.wannawell.R
import com.norvolio.wannawell.domain.model.Video
import com.norvolio.wannawell.domain.model.badge.EarnedBadge
import com.norvolio.wannawell.ui.custom.ChallengeDetailActionBarView
import com.norvolio.wannawell.ui.video.VideoActivity
import app.common.DividerDecoration
import app.common.setHtmlTextSuspend
import app.common.stripHtml
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RecipeDetailBinding
import app.dynamiclink.DynamicLinkHandler
import app.dynamiclink.dynamicLinks
import events.CompletionEvent
import app.extensions.ImageLoader
import app.extensions.openActivity
import app.extensions.orEmpty
import app.extensions.removeItemAnimator
import app.extensions.setHorizontalLinear
import app.extensions.shareText
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.bottomsheet.sendGoBack
import app.recipe.ContentItem
import app.recipe.RecipeDetail
import app.recipe.RecipeStep
import scheduling.BadgeSchedules
import scheduling.EarnedBadgeSchedulable
import scheduling.Scheduler2
import video.VideoHolderRunnable
import ui.shared.state.ViewState
import app.challenge.ui.createVideoDelegate
import app.bottomsheet.BaseFragment
import app.challenge.ui.linearSpacing

/**
 * Acts as the DynamicLinkHandler listener, so link results arrive through onLinkCreated, onError
 * and onRecipeKeyChanged.
 */
@AndroidEntryPoint(BaseFragment::class)
class RecipeDetailFragment : Hilt_RecipeDetailFragment(R.layout.fragment_recipe_detail), DynamicLinkHandler.Listener {

    private val viewModel: RecipeDetailViewModel by viewModels()
    private lateinit var binding: RecipeDetailBinding
    /**
     * Lazily created on the fragment instance, so the same adapter is reused if the view is
     * recreated.
     */
    private val recipeAdapter by lazy { ItemListAdapter() }
    /**
     * Must be assigned in setupRecipeViews before observeTimeline runs, because the bound
     * reference timelineAdapter::submitList reads it at that point and would throw if it were
     * still uninitialized.
     */
    private lateinit var timelineAdapter: TimelineAdapter

    @Inject
    lateinit var scheduler: Scheduler2

    private val wannawellDynamicLinkHandler by dynamicLinks(this)

    companion object {
        fun newInstance(recipeId: String, openerPageTag: String?): RecipeDetailFragment {
            return RecipeDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("RECIPE_ID", recipeId)
                    putString("OPENER_PAGE_TAG", openerPageTag)
                }
            }
        }
    }

    override fun getAnalyticsScreenName(): String {
        return "Recipe Detail Page"
    }

    /**
     * Reads the id stored under the same key that newInstance writes.
     */
    private fun getRecipeIdArgument() = arguments?.getString("RECIPE_ID").orEmpty()


    // Lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RecipeDetailBinding.bind(view)
        // Views and adapters are set up before the collectors start and before the view model
        // begins observing, so the first emitted state finds everything bound.
        setupRecipeViews()
        setupObservers()
        viewModel.observeRecipe(getRecipeIdArgument())
        registerShareLinkHandler()
    }

    private fun setupObservers() {
        observeRecipeState()
        observeRecipeEvents()
        observeBadges()
        observeTimeline()
    }

    private fun observeRecipeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { state ->
                    if (state is ViewState.Success) {
                        // Each Success state rebinds the image, favorite flag, ingredients,
                        // header, portion info, text content and video section; non-Success states
                        // leave the current views unchanged.
                        val recipe = state.value
                        ImageLoader.load(binding.imageRecipeDetail, recipe.imageUrl)
                        binding.actionBarView.updateFavoriteState(
                            isChecked = recipe.isFavorited,
                            announce = true
                        )
                        submitFilteredAdapterItems(recipe.ingredients)
                        binding.detailHeader.text = recipe.name
                        // Servings and time are passed on unchanged to the custom info view.
                        binding.portionTimeInfo.setInfo(recipe.servings,recipe.time)
                        bindRecipeContent(recipe)
                        bindVideoSection(recipe.videos)
                    }
                }
        }
    }

    private fun observeRecipeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stepRequestFlow
                .flowWithLifecycle(lifecycle)
                .collect { state ->
                    if (state is ViewState.Error) {
                        // the message is read but not shown
                        state.message
                        showErrorSnackbar(binding.root)
                    }
                }
        }
    }

    private fun observeTimeline() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.steps
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect(timelineAdapter::submitList)
        }
    }

    private fun observeBadges() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.completionEvents
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { event ->
                    if (event is CompletionEvent.BadgeEarned) {
                        showBadgeDialog(event.badge)
                    }
                }
        }
    }

    private fun registerShareLinkHandler() {
        // The listener is added before the link is requested, so the result of createRecipeLink
        // can reach onLinkCreated or onError on this fragment.
        wannawellDynamicLinkHandler.addListener(this)
        wannawellDynamicLinkHandler.createRecipeLink(
            getRecipeIdArgument(),
            viewModel.getCurrentUserId()
        )
    }
    
    private fun setupRecipeViews() = binding.run {
        binding.actionBarView.setOnBackClickedListener {
            sendGoBack(this@RecipeDetailFragment)
        }
        binding.actionBarView.setOnFavoriteClickedListener { isFavorite ->
            viewModel.setRecipeCompleted(getRecipeIdArgument(), isFavorite)
        }

        AppBarOverlays.attachOverlay(binding.appBarLayout, binding.overlayView)

        timelineAdapter = TimelineAdapter(lifecycleScope) { step ->
            viewModel.toggleStep(step.content as RecipeStep)
        }

        binding.stepsRecycler.apply {
            setHorizontalLinear()
            adapter = timelineAdapter
        }

        binding.ingredientsRecycler.apply {
            setHorizontalLinear()
            removeItemAnimator()
            adapter = recipeAdapter
            val divider = ContextCompat.getDrawable(context, R.drawable.dash)
            addItemDecoration(DividerDecoration(divider))
            linearSpacing {
                spacing(resources.getDimension(R.dimen.spacing03))
            }
        }

    }

    override fun onRecipeKeyChanged(key: String) {
        super.onRecipeKeyChanged(key)
        if (key == getRecipeIdArgument()) {
            // Posting onto the action bar defers the change to its message queue, so the view
            // update runs on the UI thread.
            binding.actionBarView.post { hideShareButton() }
        }
    }

    private fun hideShareButton() {
        binding.actionBarView.setShareVisibility(false)
    }

    override fun onError(key: String, e: Exception?) {
        super.onError(key, e)
        // An error for this recipe's key is handled the same way as a key change, which hides the
        // share button.
        onRecipeKeyChanged(key)
    }

    override fun onLinkCreated(creationPair: Pair<String, Uri?>) {
        super.onLinkCreated(creationPair)
        // A result without a Uri returns early, leaving the share button in its current state.
        val link = creationPair.second ?: return
        binding.actionBarView.post {
            showShareAction(binding.actionBarView, link)
        }
    }

    private fun showShareAction(
        actionBar: ChallengeDetailActionBarView,
        shareUri: Uri
    ) {
        actionBar.setShareVisibility(true)
        // The summary is captured once, when the link is created, so the shared text does not
        // reflect recipe changes made after that.
        val summary = getString(
            R.string.recipe_share_text,
            viewModel.getRecipeSummary(),
            shareUri.toString()
        )
        actionBar.setOnShareClickedListener {
            actionBar.context?.shareText(summary)
        }
    }

    private fun showBadgeDialog(badge: EarnedBadge) {
        val badgeSchedulable = EarnedBadgeSchedulable(badge).apply {
            setCallback { claimBadge(badge) }
        }
        // The queue is started only when addSchedulableIf accepts the badge, which happens when
        // the BadgeSchedules.noBadgeItems predicate allows it.
        if (scheduler.addSchedulableIf(badgeSchedulable) {
                BadgeSchedules.noBadgeItems(it)
            }) {
            scheduler.startQueue()
        }
    }

    private fun claimBadge(badge: EarnedBadge) {
        viewModel.recordRecipeView(badge.id)
    }

    private fun bindRecipeContent(recipe: RecipeDetail) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Description text is shown stripped of HTML, and the view is hidden when the
            // description is empty.
            if (recipe.description.isNotEmpty()) {
                binding.htmlText.text = recipe.description.stripHtml()
            }
            binding.htmlText.isVisible = recipe.description.isNotEmpty()
            // Empty tips skip the update, so the tips view keeps whatever text it already had; the
            // suspend setter is why this runs inside a coroutine.
            if (recipe.tips.isNotEmpty()) {
                binding.tipsContent.setHtmlTextSuspend(recipe.tips)
            }
        }
    }

    private fun submitFilteredAdapterItems(items: List<ContentItem>) {
        // Only enabled items are shown: for example, [A enabled, B disabled, C enabled] submits
        // [A, C].
        val enabledItems = items.filter { it.isEnabled }
        recipeAdapter.submitList(enabledItems)
    }

    private fun bindVideoSection(videos: List<Video>?) {
        val videoBinding = binding.recipeDetailVideoSection
        // The first video is treated as the main one: for [v1, v2] the thumbnail comes from v1,
        // and a click opens VideoActivity with both videos.
        val mainVideo = videos?.firstOrNull()

        // The whole section is hidden when the list is null or empty.
        videoBinding.root.isVisible = mainVideo != null

        if (mainVideo == null) return

        mainVideo.thumbnail?.let { ImageLoader.load(videoBinding.videoThumbnail, it) }

        // Posting defers the runnable until the play button's queued work, such as layout, has
        // run.
        videoBinding.playButton.post(
            VideoHolderRunnable(videoBinding, videoCardHandler, videoBinding.root.context)
        )

        videoBinding.root.setOnClickListener {
            if (videos != null) {
                Log.e("Video Page", "subscribeObservers:  ${videos}")

                context?.openActivity(VideoActivity::class.java) {
                    // The list is copied into an ArrayList so it can be put into the intent extra.
                    putExtra("VIDEO_LIST_EXTRA", ArrayList(videos))
                }
            } else {
                listOf(mainVideo).also {
                    Log.e("Video Page", "subscribeObservers:  ${it}")
                    context?.openActivity(VideoActivity::class.java) {
                        putExtra("VIDEO_LIST_EXTRA", ArrayList(it))
                    }
                }
            }

        }


    }


    /**
     * Only read from bindVideoSection, which runs after the fragment is constructed, so declaring
     * it last does not matter.
     */
    private val videoCardHandler by createVideoDelegate(this)

}
