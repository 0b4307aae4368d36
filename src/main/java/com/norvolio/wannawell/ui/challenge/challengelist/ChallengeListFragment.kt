/*
 * Shows a list of challenge sections, a horizontal strip fed by `guidedAdapter`, and a search
 * mode, all driven by flows from `ChallengeListViewModel`. `onViewCreated` builds the views, asks
 * both view models to load, then starts one collector per flow. Each collector toggles part of the
 * layout, so search mode, empty-search and filter visibility are spread over several collectors
 * rather than set in one place. Several collectors also read `isInSearchMode()` directly, so what
 * they show depends on the search-mode flag at the moment they run. Every click on a section ends
 * in `sendNavigation`, with a destination built by `sectionListFactory`.
 */
package com.norvolio.wannawell.ui.challenge.challengelist

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsEvent
import app.bottomsheet.NavDestination
import app.bottomsheet.sendNavigation
import app.challenge.SectionAdapter
import app.challenge.ui.ToolbarHelper
import app.challenge.ui.createChallengeDelegate
import app.challenge.ui.linearSpacing
import app.common.viewBinding
import app.content.Target as TargetTier
import app.content.Tier
import app.extensions.hide
import app.extensions.setVerticalLinear
import app.extensions.show
import com.norvolio.wannawell.MainViewModel
import com.norvolio.wannawell.R
import app.binding.ChallengeListBinding as FragmentChallengeListBinding
import app.challenge4.ChallengeGoalSection as GoalSection
import app.solvania.SolvaNia
import com.norvolio.wannawell.ui.components.destinationFor
import app.home.ui.SectionListItem
import com.norvolio.wannawell.ui.components.createContentNavigator
import com.norvolio.wannawell.ui.guided.SolraRexAdapter
import solrarex.SolraRex
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ui.shared.state.ViewState
import ui.shared.state.hasData
import ui.shared.state.withFallback
import app.bottomsheet.BaseFragment
import app.bottomsheet.trackEvent
import app.bottomsheet.showError
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class ChallengeListFragment : Hilt_ChallengeListFragment(R.layout.fragment_challenge_list) {

    /**
     * Scoped to this fragment, so its flows and search state last only as long as the fragment.
     */
    private val challengeListViewModel: ChallengeListViewModel by viewModels()
    /**
     * Shared with the activity; its state is read in `observeGoalSelection` to supply the avatar
     * id.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val binding: FragmentChallengeListBinding by viewBinding(FragmentChallengeListBinding::bind)
    /**
     * Kept `lazy` because `cardClickListener` is declared further down and is still null while
     * this property would otherwise initialise; the adapter is first read in `setupViews`, when
     * the listener already exists.
     */
    private val guidedAdapter by lazy {
        SolraRexAdapter(
            useAltLayout = true,
            itemClickListener = cardClickListener
        )
    }

    /**
     * The second argument of `navigateToSection` is ignored; only the challenge's type, id and
     * English name are passed on.
     */
    private val searchResultAdapter by createChallengeDelegate(
        fragment = this,
        isSectionSelected = { id, type -> challengeListViewModel.isChallengeEnabled(id, type) },
        navigateToSection = { challenge, _ ->
            navigateToSection(challenge.type, challenge.id, challenge.nameEn)
        }
    )
    private val challengeListAdapter by lazy {
        SectionAdapter(
            onSeeAllClicked = ::onSeeAllClicked,
            onSectionItemClicked = ::onSectionItemClicked
        )
    }

    private val toolbarHelper = ToolbarHelper()

    /**
     * Built while the fragment is constructed; the `isSectionSelected` lambda reads the view model
     * only when it is called, after the fragment is attached.
     */
    private val sectionListFactory = createContentNavigator(
        fragment = this,
        isSectionSelected = { id, type -> challengeListViewModel.isChallengeEnabled(id, type) }
    )

    /**
     * Opens a group target for the card's id; unlike `navigateToSection`, it sends no analytics
     * event and sets no source.
     */
    private val cardClickListener = SolraRexAdapter.OnItemClickListener {
        sendNavigation(sectionListFactory.destinationFor(it.id, TargetTier.GroupTarget(it.id)))
    }

    /**
     * Items without a challenge type are ignored; an empty `nameEn` falls back to the title, so
     * `""` plus title "Sleep" tracks and navigates with "Sleep".
     */
    private fun onSectionItemClicked(sectionItem: SectionListItem) {
        val itemType = sectionItem.challengeType ?: return
        navigateToSection(
            challengeType = itemType,
            sectionId = sectionItem.id,
            sectionName = sectionItem.nameEn.ifEmpty { sectionItem.title }
        )
    }

    private fun onSeeAllClicked(goalSection: GoalSection) {
        sendNavigation(NavDestination.ChallengeListDetail(goal = goalSection.goal))
    }

    /**
     * `setupViews` runs first so every adapter is attached before the collectors below submit
     * lists; the loads start before collection, and any values they produce early are handled by
     * the collectors once they subscribe.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        mainViewModel.fetchCharacters()
        challengeListViewModel.refresh()
        observeToolbarIcon()
        observeGoalSelection()
        observeEmptyState()
        observeSearchMode()
        observeChallenges()
        observeSearchText()
        observeSearchResults()
        observeContentLoading()
        observeFilterLabel()
        observeFilters()
        observeState()
    }

    // Sends the analytics event matching the kind of the opened item
    private fun trackSectionClick(challengeType: Tier, sectionName: String) {
        // `Major` and `Mini` are matched by equality, while any `TargetTier` is matched by type;
        // every other tier sends no event but still navigates.
        when (challengeType) {
            Tier.Major -> trackEvent(AnalyticsEvent.ChallengeClicked(sectionName, "Challenges"))
            Tier.Mini -> trackEvent(AnalyticsEvent.ValsaRioClicked(sectionName, "Challenges"))
            is TargetTier -> trackEvent(AnalyticsEvent.ProgramClicked(sectionName, "Challenges"))
            else -> Unit
        }
    }

    /**
     * Tracking happens before navigation; the destination is tagged with the "Challenges" screen
     * name and opened single-top.
     */
    private fun navigateToSection(challengeType: Tier, sectionId: String, sectionName: String) {
        trackSectionClick(challengeType, sectionName)
        sendNavigation(
            sectionListFactory.destinationFor(sectionId, challengeType).withSource(getScreenName()),
            singleTop = true
        )
    }

    override fun getAnalyticsScreenName(): String = "Challenges"

    private fun getScreenName(): String = getAnalyticsScreenName()

    /**
     * The selection made in the sheet goes straight to `applyFilters`, which in turn drives the
     * filter label and filter list flows.
     */
    private fun showFilters(filters: List<SolvaNia>) {
        SolvaNiaBottomSheetFragment.builder()
            .setFilters(filters)
            .onFiltersSelected(challengeListViewModel::applyFilters)
            .show(childFragmentManager)
    }

    /**
     * The strip's visibility is set in the commit callback, after the new list is applied; it
     * stays hidden in search mode even when data exists.
     */
    private fun renderState(state: ViewState<List<SolraRex>>) {
        val hasContent = state.hasData()
        guidedAdapter.submitList(state.data) {
            binding.solraRexLayout.root.isVisible =
                hasContent && !challengeListViewModel.isInSearchMode()
        }
    }

    /**
     * The empty-search layout is left alone here; its visibility comes only from
     * `observeEmptyState`.
     */
    private fun showSearchLayout() = with(binding) {
        toolbarHelper.applySearch(toolbarViewChallengeList)
        rvChallengeList.hide()
        filterSectionsButton.hide()
        rvSearchResult.show()
        solraRexLayout.root.hide()
    }

    /**
     * The strip is shown unconditionally; the next `renderState` hides it again when there is no
     * data.
     */
    private fun showListLayout() = with(binding) {
        toolbarHelper.applyList(toolbarViewChallengeList)
        emptySearchLayout.root.isVisible = false
        rvChallengeList.show()
        solraRexLayout.root.show()
        filterSectionsButton.show()
        rvSearchResult.hide()
    }

    private fun navigateBack() {
        sendNavigation(NavDestination.Profile)
    }

    /**
     * The click listener is re-bound on each emission, so the sheet always opens with the latest
     * filter list; the button hides when the list is empty or search mode is on.
     */
    private fun observeFilters() {
        viewLifecycleOwner.lifecycleScope.launch {
            challengeListViewModel.getFilteredFlow().flowWithLifecycle(lifecycle).collect { filters ->
                binding.filterSectionsButton.isVisible =
                    filters.isNotEmpty() and !challengeListViewModel.isInSearchMode()
                binding.filterSectionsButton.setOnClickListener { showFilters(filters) }
            }
        }
    }

    private fun observeFilterLabel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // `true` shows the selected-goals label, `false` the all-goals label.
            challengeListViewModel.getFlagsFlow().flowWithLifecycle(lifecycle).collect { hasSelection ->
                binding.filterSectionsButton.text =
                    if (hasSelection) getString(R.string.selected_goals) else getString(R.string.all_goals)
            }
        }
    }

    private fun observeChallenges() {
        viewLifecycleOwner.lifecycleScope.launch {
            challengeListViewModel.getSolraRexUseCase().flowWithLifecycle(lifecycle)
                .collect(challengeListAdapter::submitList)
        }
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            challengeListViewModel.getUiState().flowWithLifecycle(lifecycle).collect {
                renderState(it.withFallback())
            }
        }
    }

    /**
     * A `true` value hides the result list, but a `false` value does not re-show it;
     * `observeSearchResults` shows it again once a non-empty result arrives.
     */
    private fun observeEmptyState() {
        viewLifecycleOwner.lifecycleScope.launch {
            challengeListViewModel.getLoadingState().flowWithLifecycle(lifecycle).collect { isEmptySearch ->
                binding.emptySearchLayout.root.isVisible = isEmptySearch
                if (isEmptySearch) {
                    binding.rvSearchResult.hide()
                }
            }
        }
    }

    private fun observeSearchMode() {
        viewLifecycleOwner.lifecycleScope.launch {
            challengeListViewModel.getStatusState().flowWithLifecycle(lifecycle).collect { isInSearchMode ->
                if (isInSearchMode) showSearchLayout() else showListLayout()
            }
        }
    }

    private fun observeContentLoading() {
        viewLifecycleOwner.lifecycleScope.launch {
            // `collectLatest` drops an unfinished update when a newer value arrives; here each
            // update is a single visibility change.
            challengeListViewModel.getAvatarFlow().flowWithLifecycle(lifecycle).collectLatest {
                binding.contentLoadingView.isVisible = it
            }
        }
    }

    private fun observeToolbarIcon() {
        viewLifecycleOwner.lifecycleScope.launch {
            challengeListViewModel.getToolbarState().flowWithLifecycle(lifecycle).collectLatest {
                toolbarHelper.setIcon(binding.toolbarViewChallengeList, it)
            }
        }
    }

    private fun observeSearchResults() {
        viewLifecycleOwner.lifecycleScope.launch {
            // `distinctUntilChanged` sits after `flowWithLifecycle`, so an equal state re-emitted
            // when collection restarts is skipped. Loading states are ignored.
            challengeListViewModel.getSearchResults().flowWithLifecycle(lifecycle).distinctUntilChanged().collect {
                if (it is ViewState.Success) {
                    val results = it.value
                    // Showing the list and scrolling to the top wait until the list is committed.
                    // An empty success leaves the list's visibility unchanged here.
                    searchResultAdapter.submitList(results) {
                        if (results.isNotEmpty()) {
                            binding.rvSearchResult.show()
                            binding.rvSearchResult.scrollToPosition(0)
                        }
                    }
                }
                if (it is ViewState.Error) {
                    showError(binding.root)
                }
            }
        }
    }

    private fun observeSearchText() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The text is set only when it differs, so text the user typed and the view model
            // echoes back does not reset the field.
            challengeListViewModel.getFilters().flowWithLifecycle(lifecycle).collect { text ->
                if (binding.toolbarViewChallengeList.searchEditText.text?.toString() != text) {
                    binding.toolbarViewChallengeList.searchEditText.setText(text)
                }
            }
        }
    }

    /**
     * Observed as LiveData on the view lifecycle; only a success forwards the avatar id, while
     * errors and loading are mapped but otherwise ignored.
     */
    private fun observeGoalSelection() {
        mainViewModel.getState().observe(viewLifecycleOwner) { state ->
            val avatarState = when (state) {
                is ViewState.Success -> ViewState.Success(state.value.avatarId)
                is ViewState.Error -> ViewState.Error(state.error)
                is ViewState.Loading -> ViewState.Loading()
            }
            if (avatarState is ViewState.Success) {
                challengeListViewModel.setAvatarId(avatarState.value)
            }
        }
    }

    /**
     * The toolbar callbacks only update the view model; the layout switches when `getStatusState`
     * emits the new search mode.
     */
    private fun setupViews() = with(binding) {
        toolbarHelper.setup(
            toolbarViewChallengeList,
            getString(R.string.challenges),
            onIconClick = { navigateBack() },
            onSearchClick = { challengeListViewModel.setSearchMode(true) },
            onCloseClick = { challengeListViewModel.clearSearch() },
            onTextChanged = { challengeListViewModel.onSearchTextChanged(it) }
        )

        // `context` can be null if the fragment is detached, in which case the text is set to
        // null.
        emptySearchLayout.noResultContent.text = context?.getString(R.string.challenge_empty_search_warning)

        rvChallengeList.apply {
            setVerticalLinear()
            adapter = challengeListAdapter
            linearSpacing {
                itemSpacing = resources.getDimension(R.dimen.spacing08).toInt()
            }
        }

        rvSearchResult.apply {
            setVerticalLinear()
            adapter = searchResultAdapter
            linearSpacing {
                itemSpacing = resources.getDimension(R.dimen.spacing03).toInt()
                topSpacing = resources.getDimension(R.dimen.spacing06).toInt()
                bottomSpacing = resources.getDimension(R.dimen.spacing06).toInt()
            }
        }

        solraRexLayout.rvSolraRex.apply {
            adapter = guidedAdapter
            // Unlike the other two lists, this one sets a single `spacing` value kept as a float.
            linearSpacing {
                spacing = resources.getDimension(R.dimen.spacing03)
            }
        }
        // The strip's "See all" opens the list of guided programs.
        solraRexLayout.seeAllButton.setOnClickListener { sendNavigation(NavDestination.SolraRexList(solrarex.SolraRexType.Program)) }
    }

    companion object {

        /**
         * Takes no arguments, so the fragment has no bundle of its own.
         */
        fun newInstance(): ChallengeListFragment = ChallengeListFragment()
    }
}

/** The message of a failed state, under the name the avatar mapping reads. */
private val ViewState.Error<*>.error: String? get() = message
