/*
 * Loads the challenges for a chosen goal into one list state and splits that list into four
 * filtered flows, while a separate paging helper runs text searches. loadGoal stores the goal,
 * marks the list as loading, fetches the filtered sections and emits the wrapped result. The
 * search lambda reads that stored goal, so searches use the goal from the latest loadGoal call, or
 * null before the first one. On construction it starts an avatar refresh and a subscription that
 * reloads the current goal on each toggle event.
 */
package com.norvolio.wannawell.ui.challenge.categoryDetail

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.challenge2.ChallengeSectionLoader
import app.challenge4.Challenge
import app.challenge4.Program
import app.content.Target
import app.content.Tier
import app.core.SearchViewModel
import app.goal.Goal as GoalCategory
import app.onboarding.wrapResult
import app.profile.HomepageViewModel
import app.profile.UserPremiumUseCase
import challenges.ChallengeSync
import app.notification.EventBus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ui.shared.state.ViewState
import ui.shared.state.filterSuccess

@HiltViewModel
class ChallengeListDetailViewModel @Inject constructor(
    private val challengeProgressUseCase: ChallengeSync,
    private val challengeListUseCase: ChallengeSectionLoader,
    private val userPremiumUseCase: UserPremiumUseCase,
    private val profileAvatarUseCase: HomepageViewModel,
    private val eventBus: EventBus
) : ViewModel() {

    private val listState = MutableStateFlow<ViewState<List<Challenge>>>(ViewState.Loading())
    /**
     * All four flows derive from the same list state; two keep items by tier equality and two keep
     * only Program items by target subtype.
     */
    val challengeItems: Flow<List<Challenge>> = listState.filterSuccess().map { items ->
        items.filter { it.type == Tier.Major }
    }
    val progressItems: Flow<List<Program>> =
        listState.filterSuccess().map { items ->
            items.filterIsInstance<Program>().filter { it.type is Target.GroupTarget }
        }
    val instanceItems: Flow<List<Program>> =
        listState.filterSuccess().map { items ->
            items.filterIsInstance<Program>().filter { it.type is Target.ItemTarget }
        }
    val goalTypeItems: Flow<List<Challenge>> =
        listState.filterSuccess().map { items ->
            items.filter { it.type == Tier.Mini }
        }

    private fun observeAvatarUpdates() {
        viewModelScope.launch {
            profileAvatarUseCase.refreshIfNeeded()
        }
    }

    private fun observeStatusChanges() {
        viewModelScope.launch {
            // Only ValsaRioToggled events are reacted to; other bus events pass by.
            eventBus.events
                .filterIsInstance<EventBus.Event.ValsaRioToggled>()
                .collectLatest {
                    applyCurrentGoal()
                }
        }
    }

    private fun applyCurrentGoal() {
        // Does nothing until loadGoal has stored a goal.
        currentGoal?.let { loadGoal(it) }
    }

    /**
     * Both the search lambda and loadGoal write this flag, so its value comes from whichever of
     * them wrote last.
     */
    private val isLoading = MutableStateFlow(false)

    /**
     * The lambda reads currentGoal each time a search runs, not when this object is built.
     */
    private val pagedChallenges = SearchViewModel(
        scope = viewModelScope,
        search = { searchText ->
            isLoading.value = true
            val result = challengeListUseCase.loadChallenges(searchText, currentGoal)
            isLoading.value = false
            result
        }
    )
    val pagingData = pagedChallenges.loadingStateFlow
    private val searchState = pagedChallenges.searchTextState
    val refreshState = pagedChallenges.results
    val avatarUrl = profileAvatarUseCase.combinedState
    val loadingFlag: StateFlow<Boolean>
        get() = isLoading

    fun onSearchTextChanged(searchText: String) {
        // Searching starts at three characters; shorter input resets the search
        if (searchText.length >= 3) {
            pagedChallenges.setLoading(true)
            pagedChallenges.setSearchText(searchText)
        } else {
            pagedChallenges.clearIfLoading()
        }
    }

    private var currentGoal: GoalCategory? = null

    init {
        observeAvatarUpdates()
        observeStatusChanges()
    }

    fun loadGoal(goal: GoalCategory) {
        viewModelScope.launch {
            // The goal is stored before the fetch, so a toggle event that arrives mid-fetch
            // reloads the same goal.
            currentGoal = goal
            isLoading.value = true
            listState.emit(ViewState.Loading())
            val items = challengeListUseCase.loadFilteredSections(goal)
            listState.emit(items.wrapResult())
            isLoading.value = false
        }
    }

    /**
     * Passes the id and tier straight to the sync object.
     */
    fun isChallengeProgressTracked(challengeId: String, type: Tier): Boolean =
        challengeProgressUseCase.isChallengeAvailable(challengeId, type)

}
