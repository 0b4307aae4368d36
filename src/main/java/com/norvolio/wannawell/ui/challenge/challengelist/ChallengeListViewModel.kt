/*
 * Drives a challenge list screen: it loads goal sections, a filter list and a second list held in
 * the avatar state, runs a text search through a SearchViewModel, and exposes all of it as flows.
 * Section results pass through _challengeLoader, are turned into goal sections, filtered by the
 * selected filters and capped at 8 items each before they reach uiState. Events from the event bus
 * and the public refresh call reload the sections and filters, but only refresh also reloads the
 * avatar state. The block at the end gives the same flows and actions a second set of names,
 * several with their own JVM names.
 */
package com.norvolio.wannawell.ui.challenge.challengelist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge2.ChallengeSectionLoader
import app.challenge4.ChallengeGoalSection as GoalSection
import app.challenge4.toChallengeSections as toGoalSections
import app.content.Tier
import app.core.SearchViewModel
import app.extensions.combineLatest
import app.extensions.isTrue
import app.solvania.SolvaNia
import goals.GoalSectionsLoader
import app.selvolia.SolraRexUseCase
import app.onboarding.wrapResult
import app.profile.HomepageViewModel
import app.profile.UserPremiumUseCase
import challenges.ChallengeSync
import app.notification.EventBus
import app.home.ui2.ProfileAvatarModel
import app.challenge4.Challenge
import solrarex.SolraRex
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ui.shared.state.ViewState
import ui.shared.state.filterSuccess
import ui.shared.state.isLoading

@HiltViewModel
class ChallengeListViewModel @Inject constructor(
    private val userPremiumUseCase: UserPremiumUseCase,
    private val challengeListUseCase: ChallengeSectionLoader,
    private val eventBus: EventBus,
    private val profileAvatarUseCase: HomepageViewModel,
    private val challengeProgressUseCase: ChallengeSync,
    private val getSolraRexUseCase: SolraRexUseCase
) : ViewModel() {

    /**
     * Starts in Loading, so combinedChallenges reports loading until the first loadChallenges call
     * finishes.
     */
    private val _challengeLoader = MutableStateFlow<ViewState<List<app.challenge2.ChallengeSection>>>(ViewState.Loading())
    /**
     * Holds the result of getSolraRexUseCase.loadGroups, not a profile avatar; its element type is
     * left open here and cast in getUiState.
     */
    private val _avatarState = MutableStateFlow<ViewState<*>>(ViewState.Loading())
    val loadingState = _avatarState.asStateFlow()
    private val _filters = MutableStateFlow(emptyList<SolvaNia>())
    /**
     * For example, filters [A selected, B not selected] give [A], which makes filteredFlow true;
     * an empty list stays empty and makes filteredFlow false.
     */
    private val selectedFilters = _filters.map { filters -> filters.filter { it.isSelected } }
    val filteredFlow = selectedFilters.map { filters -> filters.isNotEmpty() }
    val avatarFlow = profileAvatarUseCase.getCombinedState()
    /**
     * The store is bound to viewModelScope, so its coroutines end when this ViewModel is cleared.
     */
    private val challengeStore = SearchViewModel(viewModelScope, challengeListUseCase::searchChallenges).apply { useConditionalClear() }


    /**
     * True while any of the three sources is loading: the sections, the search fetcher or the
     * avatar state.
     */
    val combinedChallenges = combine(
        _challengeLoader,
        challengeStore.fetcher, loadingState
    ) { challenges, filtered, avatarState ->
        challenges.isLoading() || filtered?.isLoading().isTrue() || avatarState.isLoading()
    }

    val challengeItems = challengeStore.fetchedItems
    val searchResults = challengeStore.fetched
    val flagsFlow = challengeStore.loadingStateFlow
    val filters: StateFlow<List<SolvaNia>> = _filters
    val uiState: Flow<List<GoalSection>>

    val statusState = challengeStore.fetcher

    /**
     * uiState is declared without an initializer, so it has to be assigned in this block.
     */
    init {
        observeUserPremium()
        observeGoalsUpdated()
        observePremiumUpdates()
        observeJoinedCorporate()
        observeValsaRioStatus()


        // Only successful section states pass; each new section list or change in the selected
        // filters yields a new filtered list, and each section is then cut to its first 8
        // challenges.
        uiState = _challengeLoader.filterSuccess()
            .map { sections -> sections.toGoalSections() }
            .combineLatest(selectedFilters)
            .map { pair -> GoalSectionsLoader.filterSectionsPair(pair) }
            .map { sections -> sections.map(::limitChallengeItems) }
    }

    private fun observeUserPremium() {
        viewModelScope.launch {
            // Runs once at creation and only calls refreshIfNeeded on profileAvatarUseCase; no
            // flow is collected here.
            profileAvatarUseCase.refreshIfNeeded()
        }
    }

    private fun observeJoinedCorporate() {
        viewModelScope.launch {
            // Each of the four event observers runs in its own coroutine, so refreshAll calls from
            // different event types can overlap; collectLatest only cancels a still-running
            // refresh when the same event type repeats.
            eventBus.events
                .filterIsInstance<EventBus.Event.UserJoinedCorporate>()
                .collectLatest {
                    refreshAll()
                }
        }
    }


    private fun observeGoalsUpdated() {
        viewModelScope.launch {
            eventBus.events
                .filterIsInstance<EventBus.Event.GoalsUpdated>()
                .collectLatest {
                    refreshAll()
                }
        }
    }


    private fun observeValsaRioStatus() {
        viewModelScope.launch {
            eventBus.events
                .filterIsInstance<EventBus.Event.ValsaRioToggled>()
                .collectLatest {
                    refreshAll()
                }
        }

    }



    private fun observePremiumUpdates() {
        viewModelScope.launch {
            eventBus.events
                .filterIsInstance<EventBus.Event.PremiumUpdate>()
                .collectLatest {
                    refreshAll()
                }
        }
    }






    // Each section shows at most 8 challenges.
    private fun limitChallengeItems(section: GoalSection): GoalSection {
        // copy keeps the rest of the section; a section of 12 challenges keeps its first 8, and
        // one of 3 keeps all 3.
        return section.copy(sectionList = section.sectionList.take(8))
    }

    private suspend fun loadChallenges() {
        // Emitting Loading first lets combinedChallenges show loading during the call; wrapResult
        // then replaces it with the result.
        _challengeLoader.emit(ViewState.Loading())


        val result = challengeListUseCase.loadSections()

        _challengeLoader.emit(result.wrapResult())
    }

    private suspend fun loadFilters() {
        val filters = challengeListUseCase.filterGoals()

        // Replaces the whole list, so any list set earlier through setFilters is overwritten.
        _filters.emit(filters)
    }


    /**
     * Sections load before filters, and then the search store re-runs through searchIfLoading; the
     * avatar state is not reloaded here.
     */
    private suspend fun refreshAll() {
        loadChallenges()
        loadFilters()
        challengeStore.searchIfLoading()
    }

    private suspend fun loadAvatarState() {
        // Follows the same Loading-then-result pattern as loadChallenges, using value assignment
        // instead of emit.
        _avatarState.value = ViewState.Loading()

        val result = getSolraRexUseCase.loadGroups()

        _avatarState.value = result.wrapResult()
    }

    fun setAvatarId(id: Int?) {
        viewModelScope.launch {
            profileAvatarUseCase.loadHomepage(id)
        }
    }


    fun isChallengeEnabled(challengeId: String, type: Tier): Boolean {
        return challengeProgressUseCase.isChallengeAvailable(challengeId, type)
    }


    fun isEmptyResult(): Boolean {
        // Returns the store's isSearching flag; isInSearchMode returns this same value.
        return challengeStore.isSearching
    }



    fun search(searchText: String) {
        challengeStore.setSearchText(searchText)
    }

    fun clearSearch() {
        challengeStore.executeClearCommand()
    }


    fun setPremiumFilter(value: Boolean) {
        // Forwards to the store's setLoading; setSearchMode calls this.
        challengeStore.setLoading(value)
    }

    fun setFilters(filters: List<SolvaNia>) {
        _filters.value = filters
    }

    /**
     * Unlike refreshAll, this also reloads the avatar state and leaves the search store alone; the
     * three loads run one after another in one coroutine.
     */
    fun refresh() {
        viewModelScope.launch {
            loadChallenges()
            loadFilters()
            loadAvatarState()
        }
    }

    companion object



    // The names the list screen reads; each is the state or action it stands for.

    fun isInSearchMode(): Boolean = isEmptyResult()

    /** The goal filters, for the filter sheet. */
    @JvmName("goalFiltersFlow")
    fun getFilteredFlow(): StateFlow<List<SolvaNia>> = filters

    /** Whether any goal filter is selected. */
    @JvmName("hasSelectedFiltersFlow")
    fun getFlagsFlow(): Flow<Boolean> = filteredFlow

    /** The goal sections, filtered and capped. */
    fun getSolraRexUseCase(): Flow<List<GoalSection>> = uiState

    /** The guided programs of the strip. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("guidedProgramsState")
    fun getUiState(): Flow<ViewState<List<SolraRex>>> = loadingState as Flow<ViewState<List<SolraRex>>>

    /** True while searching gives nothing (an empty result or an error). */
    @JvmName("emptySearchFlow")
    fun getLoadingState(): Flow<Boolean> = challengeStore.displayedResults

    /**
     * Returns the same flow as flagsFlow.
     */
    @JvmName("searchModeFlow")
    fun getStatusState(): StateFlow<Boolean> = challengeStore.loadingStateFlow

    /** True while any part of the screen loads. */
    @JvmName("contentLoadingFlow")
    fun getAvatarFlow(): Flow<Boolean> = combinedChallenges

    /** The avatar of the toolbar. */
    fun getToolbarState(): StateFlow<ProfileAvatarModel> = avatarFlow

    /**
     * Null states are dropped from the search results here, and the element type is cast without a
     * check.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("searchResultsFlow")
    fun getSearchResults(): Flow<ViewState<List<Challenge>>> =
        challengeStore.results.filterNotNull() as Flow<ViewState<List<Challenge>>>

    /** The text of the search box. */
    @JvmName("searchTextFlow")
    fun getFilters(): StateFlow<String> = challengeStore.searchTextState

    /**
     * setSearchMode, onSearchTextChanged and applyFilters only forward to setPremiumFilter, search
     * and setFilters.
     */
    fun setSearchMode(isInSearchMode: Boolean) = setPremiumFilter(isInSearchMode)

    fun onSearchTextChanged(searchText: String) = search(searchText)

    fun applyFilters(filters: List<SolvaNia>) = setFilters(filters)
}
