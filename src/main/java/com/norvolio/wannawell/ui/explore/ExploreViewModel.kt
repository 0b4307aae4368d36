/*
 * Drives an explore feed screen. Six section state flows, a homepage item list, the user mode and
 * the daily mood flow are merged by ExploreStateCombiner into feedState, which starts eagerly in
 * viewModelScope with ExploreUIModel.initial() as its first value. A load runs through refreshAll:
 * it loads the profile and appends the latest homepage items, then loads either only the homepage
 * section in guest mode or the challenge, recipe and article sections otherwise. Each section
 * loader emits Loading before its result, so sections change independently. The init block picks
 * the mode and subscribes to event bus events that rerun either the whole refresh or only the
 * challenge sections.
 */
package com.norvolio.wannawell.ui.explore

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge6.ArticleRepository
import app.challenge4.SuggestedChallenges
import app.content.Tier
import app.core.ExploreUseCaseGroup
import app.entitlements.ContentNameComparator
import app.notification.EventBus
import app.extensions.areNotificationsEnabled
import feed.HomepageItem
import app.home.ui.BadgePriorityComparator
import app.home.ui.ProgramPriorityComparator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapping.content.ContentDtoMapper
import app.mood.model.Mood
import app.paging2.RecipeRepository
import app.remote.HomepageRepository
import app.remote.fetchHomepage
import app.remote.fetchLatest
import ui.shared.state.ViewState
import usersettings.UserSettingsRepository
import app.onboarding.ResultUtils
import app.content.ProgressedContent
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class ExploreViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val eventBus: EventBus,
    private val homepageRepository: HomepageRepository,
    private val userRepository: UserSettingsRepository,
    private val useCases: ExploreUseCaseGroup,
    private val articleRepository: ArticleRepository,
    private val recipeRepository: RecipeRepository
) : ViewModel() {

    // Homepage items
    private val itemsState = MutableStateFlow<List<HomepageItem>>(emptyList())

    // Individual section states — each section manages its own loading/success independently
    private val sectionOneState = MutableStateFlow<ViewState<List<ExploreUIItem>>>(ViewState.Loading())
    private val sectionTwoState = MutableStateFlow<ViewState<List<ExploreUIItem>>>(ViewState.Loading())
    private val sectionThreeState = MutableStateFlow<ViewState<List<ExploreUIItem>>>(ViewState.Loading())
    private val sectionFourState = MutableStateFlow<ViewState<List<ExploreUIItem>>>(ViewState.Loading())
    private val sectionFiveState = MutableStateFlow<ViewState<List<ExploreUIItem>>>(ViewState.Loading())
    /**
     * Unlike the list sections, this one holds a single item, and only loadHomepage writes it, so
     * outside guest mode it stays in its initial Loading state.
     */
    private val sectionSixState = MutableStateFlow<ViewState<ExploreUIItem>>(ViewState.Loading())

    // User mode: guest or standard
    private val userState = MutableStateFlow<ExploreMode>(ExploreMode.ExploreModeStandard)

    // Combined feed state, emitted to UI
    val feedState = ExploreStateCombiner(
        arrayOf(
            useCases.moodToolbarUseCase.getDailyMood(),
            itemsState,
            sectionOneState,
            sectionTwoState,
            sectionThreeState,
            sectionFourState,
            sectionFiveState,
            sectionSixState,
            userState
        )
    ).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ExploreUIModel.initial()
    )

    val uiState = ExploreViewModelHasContentFlow(feedState)
    val profileFlow = useCases.moodToolbarUseCase.getProfile()

    // Sort comparators for section ordering
    private val sectionOneComparator = ProgramPriorityComparator()
    private val sectionTwoComparator = BadgePriorityComparator()
    /**
     * Adapts ContentNameComparator's compare into a Comparator over ProgressedContent; it is used
     * only to order goal progress in loadHomepage.
     */
    private val defaultComparator: Comparator<ProgressedContent> = Comparator(ContentNameComparator()::compare)

    /**
     * Becomes true only when the refresh launched by loadInitialData ends normally, so a failed or
     * cancelled first load lets a later call try again.
     */
    private var refreshed = false

    // --- Section update handlers ---

    // Section 2: Major challenges (from suggested challenges)
    private suspend fun updateMajorChallenges(overview: SuggestedChallenges) {
        // orEmpty turns a missing list into a Success with an empty list, so the section still
        // leaves Loading. Articles, recipes and both challenge sections all sort with
        // sectionTwoComparator.
        val majors = overview.majorChallenges.orEmpty()
            .map { ContentDtoMapper.toDetailModel(it) }
            .sortedWith(sectionTwoComparator)
        sectionTwoState.emit(ViewState.Success(majors))
    }

    // Section 3: Minor challenges (from suggested challenges)
    private suspend fun updateMinorChallenges(overview: SuggestedChallenges) {
        val minors = overview.minorChallenges.orEmpty()
            .map { ContentDtoMapper.toSummaryModel(it) }
            .sortedWith(sectionTwoComparator)
        sectionThreeState.emit(ViewState.Success(minors))
    }

    // Section 1: Programs (from suggested challenges)
    private suspend fun updatePrograms(overview: SuggestedChallenges) {
        // Programs are sorted as they come, with no mapper step, unlike the two challenge
        // sections.
        val programs = overview.programs.orEmpty()
            .sortedWith(sectionOneComparator)
        sectionOneState.emit(ViewState.Success(programs))
    }

    // --- Data fetching ---

    private fun observeHomepage() {
        // Runs in its own viewModelScope coroutine, so refreshAll does not wait for it. A failed
        // fetch is ignored, and a successful one appends to the current items rather than
        // replacing them.
        viewModelScope.launch {
            homepageRepository.fetchLatest().onSuccess { latest ->
                itemsState.update { it + latest }
            }
        }
    }

    private suspend fun loadHomepage() {
        sectionSixState.emit(ViewState.Loading())
        // The fetched value is sorted with defaultComparator before ResultUtils.wrapResult turns
        // the outcome into the section's ViewState.
        sectionSixState.emit(
            ResultUtils.wrapResult(
                homepageRepository.fetchHomepage()
                    .map { it.sortGoalProgress(defaultComparator) }
            )
        )
    }

    private suspend fun refreshAll() {
        useCases.moodToolbarUseCase.loadProfile()
        observeHomepage()

        // In guest mode the method returns after the homepage section, so sections one to five
        // keep whatever state they already had, which is Loading on the first run.
        if (userState.value.isGuest()) {
            loadHomepage()
            return
        }

        // These loads run one after another in the same coroutine, so a slow challenge overview
        // delays the recipe and article sections.
        loadAllSections()
        loadRecipes()
        loadArticles()
    }

    // Loads the program and challenge sections from the suggested challenges overview
    private suspend fun loadAllSections() {
        // All three challenge sections show Loading before the single overview load, because one
        // overview result fills all three.
        sectionTwoState.emit(ViewState.Loading())
        sectionThreeState.emit(ViewState.Loading())
        sectionOneState.emit(ViewState.Loading())

        val overview = useCases.suggestedChallengesUseCase.loadOverview()

        updateMajorChallenges(overview)
        updateMinorChallenges(overview)
        updatePrograms(overview)
    }

    private suspend fun loadArticles() {
        sectionFourState.emit(ViewState.Loading())
        sectionFourState.emit(
            ResultUtils.wrapResult(
                articleRepository.fetchArticles()
                    .map { articles ->
                        articles.map { ContentDtoMapper.toArticleModel(it) }
                            .sortedWith(sectionTwoComparator)
                    }
            )
        )
    }

    private suspend fun loadRecipes() {
        sectionFiveState.emit(ViewState.Loading())
        sectionFiveState.emit(
            ResultUtils.wrapResult(
                recipeRepository.fetchRecipes()
                    .map { recipes ->
                        recipes.map { ContentDtoMapper.toFeedModel(it) }
                            .sortedWith(sectionTwoComparator)
                    }
            )
        )
    }

    /**
     * Entry point used by the event handlers that need a full refresh; it only delegates to
     * refreshAll.
     */
    internal suspend fun refreshFeed() {
        refreshAll()
    }

    // --- User preferences ---

    private fun setPreference(shouldSend: Boolean) {
        // Metric units are set on every call, whatever the argument. isProfileComplete is read
        // before reminders change, and the analytic event is sent only when that earlier value
        // differs from the argument. For example, if it was true, disablePreference sends the
        // event (false differs from true) and enablePreference does not.
        userRepository.setMetricUnits(true)
        val wasProfileComplete = userRepository.isProfileComplete
        userRepository.setRemindersEnabled(shouldSend)
        if (wasProfileComplete != shouldSend) {
            useCases.sendAnalyticEventUseCase.send()
        }
    }

    private fun addNotificationPrompt() {
        // The prompt is an empty HomepageItem added at the end of the current items.
        val standard = HomepageItem.empty()
        itemsState.update { it + standard }
    }

    private fun checkOnboarding() {
        val notificationsEnabled = context.areNotificationsEnabled()
        // Called once from init; the prompt is added only when notifications are off and the
        // tutorial has not been seen.
        if (!notificationsEnabled && !userRepository.hasSeenTutorial()) {
            addNotificationPrompt()
        }
    }

    // --- Section launchers ---

    private fun launchSectionOne() {
        // Each launcher keeps its own subscription for the life of viewModelScope. The filter and
        // cast narrow events to one type, and collectLatest cancels a running reload when a newer
        // matching event arrives. Launchers one, four, five and six rerun the full refresh; two
        // and three reload only the challenge sections.
        viewModelScope.launch {
            eventBus.observeEvents()
                .filter { it is ArticleReadEvent }
                .map { it as ArticleReadEvent }
                .collectLatest { refreshFeed() }
        }
    }

    private fun launchSectionTwo() {
        viewModelScope.launch {
            eventBus.observeEvents()
                .filter { it is EventBus.Event.MeasurementUnitChanged }
                .map { it as EventBus.Event.MeasurementUnitChanged }
                .collectLatest { loadAllSections() }
        }
    }

    private fun launchSectionThree() {
        viewModelScope.launch {
            eventBus.observeEvents()
                .filter { it is GoalsUpdatedEvent }
                .map { it as GoalsUpdatedEvent }
                .collectLatest { loadAllSections() }
        }
    }

    private fun launchSectionFour() {
        viewModelScope.launch {
            eventBus.observeEvents()
                .filter { it is EventBus.Event.UserJoinedCorporate }
                .map { it as EventBus.Event.UserJoinedCorporate }
                .collectLatest { refreshFeed() }
        }
    }

    private fun launchSectionFive() {
        viewModelScope.launch {
            eventBus.observeEvents()
                .filter { it is PremiumAccessGrantedEvent }
                .map { it as PremiumAccessGrantedEvent }
                .collectLatest { refreshFeed() }
        }
    }

    private fun launchSectionSix() {
        viewModelScope.launch {
            eventBus.observeEvents()
                .filter { it is RecipeCompletedEvent }
                .map { it as RecipeCompletedEvent }
                .collectLatest { refreshFeed() }
        }
    }

    // --- Public API ---

    fun loadInitialData() {
        // The flag only stops calls made after a successful load; calls made while the first load
        // is still running each launch another refresh.
        if (refreshed) return
        viewModelScope.launch {
            refreshAll()
        }.invokeOnCompletion {
            // A null cause means refreshAll finished without an exception or cancellation.
            if (it == null) refreshed = true
        }
    }

    fun markSeen(avatarResId: Int?) {
        viewModelScope.launch {
            // Runs in the background and returns at once; any result reaches the UI only through
            // the use case's flows.
            useCases.moodToolbarUseCase.updateAvatar(avatarResId)
        }
    }

    fun hasChallengeType(challengeId: String, type: Tier): Boolean {
        // Delegates directly to the use case without going through any section state.
        return useCases.challengeProgressUseCase.hasChallengeType(challengeId, type)
    }

    fun isPremium(): Boolean {
        return useCases.userPremiumUseCase.isPremium()
    }

    fun saveMood(mood: Mood) {
        viewModelScope.launch {
            useCases.moodToolbarUseCase.updateDailyMood(mood)
        }
    }

    fun disablePreference() {
        setPreference(false)
    }

    fun enablePreference() {
        setPreference(true)
    }

    fun dismissFirstItem() {
        // Removes whatever item is first, such as the latest homepage item or the prompt; an empty
        // list stays empty.
        itemsState.update { it.drop(1) }
    }

    init {
        // Guest mode is chosen when isSubscriptionActive returns true. It is set before any
        // refresh can run, because refreshAll reads userState to pick its path, and feedState
        // picks up the new mode through the combiner.
        if (userRepository.isSubscriptionActive()) {
            userState.value = ExploreMode.ExploreModeGuest
        }
        checkOnboarding()
        launchSectionThree()
        launchSectionFive()
        launchSectionTwo()
        launchSectionFour()
        launchSectionOne()
        launchSectionSix()
    }
}
