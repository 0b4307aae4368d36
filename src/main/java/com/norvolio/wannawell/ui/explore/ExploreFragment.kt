/*
 * Builds the Explore tab from two view-model flows. The feed state drives the toolbar, the
 * announcement card and one of two section views, and a loading flag shows the loading animation.
 * onViewCreated sets up the toolbar's scroll behaviour, creates both section views, starts
 * collecting and only then asks for the first data. The feed's explore mode picks the view: guests
 * get the One Life view and other users get the showcase sections. Article and recipe taps go
 * through premium handlers built from isPremium and the matching open function, and challenge taps
 * go through navigators that ask the view model about the user's challenges.
 */
package com.norvolio.wannawell.ui.explore

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.announcement.Announcement
import app.binding.ExploreFragmentBinding
import app.bottomsheet.BaseFragment
import app.bottomsheet.NavDestination
import app.bottomsheet.sendNavigation
import app.challenge.ui.ToolbarController
import app.challenge.ui.ToolbarControllerDelegate
import app.common.viewBinding
import app.content.ProgressedContent
import app.entitlements.ChallengeStateController
import app.explore.ExploreSectionView
import app.explore.ExploreSectionView2
import app.home.ui.createChallengeNavigatorFromHost
import app.home.ui.createContentNavigator
import app.premium.PaywallTagArgs
import premium.createPremiumDelegateWithName
import com.norvolio.wannawell.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import premium.PurchasableContentHandler

/**
 * The Explore tab, the main screen's default tab: the home toolbar, an announcement card, and
 * either the showcase sections (programs, challenges, mini challenges, articles, recipes) or, for
 * guests, the One Life content with its archive.
 */
@AndroidEntryPoint(BaseFragment::class)
class ExploreFragment : Hilt_ExploreFragment(R.layout.fragment_explore) {

    private val binding by viewBinding(ExploreFragmentBinding::bind)
    private val viewModel: ExploreViewModel by viewModels()

    private val toolbarHandler: ToolbarController by ToolbarControllerDelegate(this)

    /**
     * Calls the view model on every query, so each navigator built from it sees the view model's
     * current answer.
     */
    private val challengeStateController = ChallengeStateController { id, type ->
        viewModel.hasChallengeType(id, type)
    }

    /**
     * Each handler pairs isPremium with its own open function and tags the paywall with this
     * screen's name as the opener.
     */
    private val articleHandler: PurchasableContentHandler by createPremiumDelegateWithName(
        ::isPremium,
        ::openArticle,
        PaywallTagArgs(openerPageTag = SCREEN_NAME),
    )

    private val recipeHandler: PurchasableContentHandler by createPremiumDelegateWithName(
        ::isPremium,
        ::openRecipe,
        PaywallTagArgs(openerPageTag = SCREEN_NAME),
    )

    /**
     * Lazy, so it is built on first use, after the fragment is attached.
     */
    private val contentNavigator by lazy { createContentNavigator(challengeStateController) }

    /**
     * Both views hold the binding, so they exist only between setupSections and onDestroyView.
     */
    private var sectionView: ExploreSectionView2? = null
    private var guestView: ExploreSectionView? = null

    override fun getAnalyticsScreenName() = SCREEN_NAME

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarHandler.attachScrollListener(binding.toolbarView, binding.exploreNestedScrollView)
        setupSections()
        observeState()
        // Runs last, after the collectors have started, so the first loaded state reaches views
        // that already exist.
        viewModel.loadInitialData()
    }

    override fun onDestroyView() {
        // Cleared before the view is destroyed, so neither section view outlives the binding it
        // was built on.
        sectionView = null
        guestView = null
        super.onDestroyView()
    }

    private fun isPremium() = viewModel.isPremium()

    private fun setupSections() {
        // Program taps build a new challenge navigator on each tap; challenge item taps use the
        // navigator the view passes in.
        sectionView = ExploreSectionView2(binding, challengeStateController, recipeHandler, articleHandler).apply {
            setOnProgramClicked { program ->
                sendNavigation(createChallengeNavigatorFromHost(challengeStateController).openChallenge(program))
            }
            setOnChallengeItemClicked { item, navigator ->
                item.challengeType?.let { sendNavigation(navigator.openChallengeOfType(item.id, it)) }
            }
            // Like challenge items, an item with no challenge type opens nothing.
            setOnValsaRioItemClicked { item, navigator ->
                item.challengeType?.let { sendNavigation(navigator.openChallengeOfType(item.id, it)) }
            }
        }
        guestView = ExploreSectionView(binding).apply {
            onArchivedClicked = { sendNavigation(NavDestination.ArchivedContent) }
            onProgressContentClicked = ::openProgressedContent
        }
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a render still running when a newer model arrives, and
            // flowWithLifecycle pauses collection while the view is below STARTED.
            viewModel.feedState.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest { model ->
                toolbarHandler.bind(binding.toolbarView, model.toolbarModel, viewModel::saveMood)
                bindAnnouncement(model.announcement)
                // Guest mode uses ensureInflated and other modes use inflate; with a null mode,
                // only the toolbar and the announcement are bound.
                if (model.exploreMode?.isGuest() == true) {
                    guestView?.run {
                        ensureInflated()
                        render(model)
                    }
                } else if (model.exploreMode != null) {
                    sectionView?.run {
                        inflate()
                        render(model)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest { loading ->
                binding.exploreLoadingGif.isVisible = loading
            }
        }
    }

    /**
     * An announcement with a name is an event: its button opens the event's link. The empty one
     * asks the user to turn on notifications: its button turns the reminders on, closing it turns
     * them off.
     */
    private fun bindAnnouncement(announcement: Announcement?) = with(binding) {
        // With no announcement the card is hidden and nothing else is set.
        announcementCard.isVisible = announcement != null
        if (announcement == null) return@with
        // The kind is decided by type and read once, so both listeners below treat the
        // announcement the same way.
        val isNotificationPrompt = announcement.type == Announcement.AnnouncementType.NOTIFICATION
        announcementHeader.text = announcement.name
        announcementDescription.text = announcement.description
        announcementButton.setOnClickListener {
            if (isNotificationPrompt) {
                viewModel.enablePreference()
            } else {
                // A missing or blank link opens nothing, but the announcement is still dismissed
                // below.
                announcement.externalUrl?.takeIf { it.isNotBlank() }?.let {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                }
            }
            // Every button tap dismisses the first item, whichever kind it is.
            viewModel.dismissFirstItem()
        }
        announcementCloseIcon.setOnClickListener {
            // Closing the prompt turns the preference off; closing an event only dismisses it.
            if (isNotificationPrompt) viewModel.disablePreference()
            viewModel.dismissFirstItem()
        }
    }

    private fun openProgressedContent(content: ProgressedContent) {
        // Navigation goes by the content's id and its level type.
        sendNavigation(contentNavigator.navigateTo(content.content.id, content.type))
    }

    private fun openArticle(id: String, title: String) {
        // Opens the detail with this screen's name as its source.
        sendNavigation(NavDestination.ArticleDetail(id, SCREEN_NAME))
    }

    private fun openRecipe(id: String, title: String) {
        sendNavigation(NavDestination.RecipeDetail(id, SCREEN_NAME))
    }

    companion object {
        /**
         * Used as the analytics screen name, as the paywall opener tag and as the source of opened
         * articles and recipes.
         */
        private const val SCREEN_NAME = "Explore"

        fun newInstance(): ExploreFragment = ExploreFragment()
    }
}
