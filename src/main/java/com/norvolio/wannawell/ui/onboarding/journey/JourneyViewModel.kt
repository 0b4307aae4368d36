/*
 * Runs an onboarding flow as an ordered list of steps: an optional name step, one step per quiz
 * and a final goals step. loadOnboarding builds that list and moves to the first step. After that,
 * currentIndexState picks the step shown, and canProceed decides whether onNextClicked may
 * advance. Each new current step is pushed onto a two-entry stack, and the stack's listener turns
 * the move between steps into JourneyEvents. Advancing past the last step stores the profile as
 * pending, then emits a navigation destination chosen from the token and subscription flags.
 */
package com.norvolio.wannawell.ui.onboarding.journey

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.BoundedStack
import goals.GoalItem
import goals.GoalState
import goals.ToggleStatus
import goals.GoalSelector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.preferences.PreferencesRepository
import profile.ProfileUpdate
import quiz.OnboardingRepository
import quiz.Quiz
import ui.shared.state.ViewState
import app.core.UserProfileSync
import kotlin.math.max

@HiltViewModel
class JourneyViewModel @Inject constructor(
    private val onboardingRepository: OnboardingRepository,
    private val userProfileInformationHandler: PreferencesRepository,
    private val submitNewUserInformationUseCase: UserProfileSync,
    private val selectGoalUseCase: GoalSelector,
) : ViewModel() {

    /**
     * Ordered steps; currentIndexState points into this list, and -1 means no step has been shown
     * yet.
     */
    private val goalsState = MutableStateFlow<List<JourneyStep>>(emptyList())
    private val searchQueryState = MutableStateFlow("")
    private val quizAnswersState = MutableStateFlow<Map<String, List<String>>>(emptyMap())
    private val currentIndexState = MutableStateFlow(-1)

    /**
     * Empty lists are filtered out, so clearing goalsState in loadOnboarding keeps the previous
     * goal items here instead of emitting an empty list.
     */
    val goalsFlow: StateFlow<List<GoalItem>> = goalsState
        .filter { it.isNotEmpty() }
        .map { states ->
            states
                .filterIsInstance<JourneyStep.GoalsStep>()
                .flatMap { it.items }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val selectedGoalsFlow: StateFlow<List<GoalItem>> = goalsFlow
        .map { goals ->
            goals.filter { it.state == GoalState.Selected }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Hides the -1 start value from callers.
     */
    val currentIndexFlow = currentIndexState
        .filter { it != -1 }

    /**
     * Emits only when the index is inside the list; with three steps, index 2 gives the third
     * step, while index 3 is dropped and currentItem keeps its last value.
     */
    private val currentItemFlow = goalsState
        .filter { it.isNotEmpty() }
        .combine(currentIndexState) { states, index -> states to index }
        .filter { it.second != -1 }
        .filter { it.first.size > it.second }
        .map { it.first[it.second] }

    /**
     * Shows NameStep until the first valid list and index pair arrives.
     */
    val currentItem: StateFlow<JourneyStep> =
        currentItemFlow.stateIn(viewModelScope, SharingStarted.Eagerly, JourneyStep.NameStep)

    // Keeps the current step and the one before it.
    private val navigationStack = BoundedStack(2)

    // Whether the current step has enough input to move on.
    val canProceed: StateFlow<Boolean> =
        combine(
            searchQueryState,
            quizAnswersState,
            goalsFlow,
            currentItem
        ) { name, answers, goals, step ->
            when (step) {
                is JourneyStep.QuizStep -> answers[step.quiz.question.id]
                    .isNullOrEmpty()
                    .not()

                is JourneyStep.GoalsStep -> selectGoalUseCase
                    .computeSelectionFlags(goals)
                    .canProceed()

                // Requires at least MIN_NAME_LENGTH characters, so "Al" blocks progress and "Ann"
                // allows it.
                JourneyStep.NameStep -> name.isNotEmpty() && name.length >= MIN_NAME_LENGTH
            }
        }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Has no replay, so an event emitted while nothing collects eventFlow is lost.
     */
    private val eventChannel = MutableSharedFlow<JourneyEvent>()
    val eventFlow: SharedFlow<JourneyEvent> get() = eventChannel

    val goals: StateFlow<List<JourneyStep>> get() = goalsState

    @JvmName("goalsFlowOf")
    fun getGoalsFlow(): StateFlow<List<GoalItem>> = goalsFlow
    val quizAnswers: StateFlow<Map<String, List<String>>> get() = quizAnswersState

    init {
        viewModelScope.launch {
            // A StateFlow skips values equal to the current one, so the same step is not pushed
            // twice in a row; each push triggers handleStackChange through the stack listener.
            currentItem.collect { navigationStack.push(it) }
        }
        observeNavigationStack()
    }

    val currentIndex: Flow<Int> get() = currentIndexFlow

    /**
     * Reads position 0 only once the stack holds more than one entry, and yields null before the
     * second step arrives.
     */
    private val previousState: JourneyStep? get() =
        if (navigationStack.size > 1) navigationStack.getOrNull(0) as JourneyStep? else null

    val progressPercent: Double
        get() = with(goalsState.value.filterNot { it is JourneyStep.NameStep }) {
            if (isNotEmpty() && currentIndexState.value != -1)
                100 * max(currentIndexState.value.toDouble() / this.size, 0.0) else 0.0
        }

    private fun indexOfGoalState(goal: JourneyStep.QuizStep): Int {
        // Gives the position among quiz steps only, using equality, or -1 if the step is absent.
        return goalsState.value
            .filterIsInstance<JourneyStep.QuizStep>()
            .indexOf(goal)
    }

    private fun isLeavingWelcome(previous: JourneyStep?, next: JourneyStep?): Boolean { return previous is JourneyStep.NameStep && next !is JourneyStep.NameStep }
    private fun isGoalToGoal(previous: JourneyStep?, next: JourneyStep?): Boolean { return previous is JourneyStep.QuizStep && next is JourneyStep.QuizStep }
    private fun isEnteringGoal(previous: JourneyStep?, next: JourneyStep?): Boolean { return previous !is JourneyStep.QuizStep && next is JourneyStep.QuizStep }

    private fun advance() {
        advanceStep()
    }

    /**
     * Runs after the last step: it stores the collected profile as pending, then picks the next
     * screen.
     */
    private fun launchSubmission() =
        viewModelScope.launch {
            val name = searchQueryState.value
            val selectedGoals = selectedGoalsFlow.value
                .map { it.goal }
            // Answers from every question are merged into one list, so the question ids are
            // dropped.
            val answers = quizAnswersState.value.values.flatten()
            saveProfile(profile = ProfileUpdate(name, selectedGoals, answers))
            decideStartPage()
        }

    private fun sendEvent(event: JourneyEvent) {
        viewModelScope.launch {
            eventChannel.emit(event)
        }
    }

    private fun emitSelectedGoalIds() {
        // Sends nothing when no goal is selected.
        selectedGoalsFlow.value.map { it.goal.details.id }.takeIf { it.isNotEmpty() }
            ?.let { sendEvent(JourneyEvent.GoalsSelected(ids = it)) }
    }

    private fun emitGoalSelected(goal: JourneyStep.QuizStep) {
        sendEvent(JourneyEvent.IndexSelected(indexOfGoalState(goal)))
    }

    private fun emitGoalDeselected(goal: JourneyStep.QuizStep) {
        sendEvent(JourneyEvent.IndexChanged(indexOfGoalState(goal)));
    }

    private fun observeNavigationStack() {
        navigationStack.setListener {
            handleStackChange()
        }
    }

    // Reports the transition between the previous and the current step.
    private fun handleStackChange() {
        val top = navigationStack.peek() as JourneyStep?
        val previous = previousState
        // More than one check can fire for one change. Moving from NameStep to a QuizStep sends
        // NameFinished and then IndexChanged, while moving between two quiz steps sends
        // IndexSelected.
        if (top is JourneyStep.NameStep)
            sendEvent(JourneyEvent.NameStarted)
        if (isLeavingWelcome(previous, top))
            sendEvent(JourneyEvent.NameFinished)
        if (isEnteringGoal(previous, top))
            emitGoalDeselected(top as JourneyStep.QuizStep)
        if (isGoalToGoal(previous, top))
            emitGoalSelected(top as JourneyStep.QuizStep)
        if (top is JourneyStep.GoalsStep) sendEvent(JourneyEvent.GoalsStarted)
    }

    private suspend fun submitNewUserInfo() {
        submitNewUserInformationUseCase.syncProfile()
    }

    private fun advanceStep() {
        // With four steps, index 2 moves to 3, and index 3 moves to submission instead.
        val onStartUp = currentIndexState.value == -1
        val canAdvance = currentIndexState.value < (goalsState.value.size - 1)
        when {
            // When no steps loaded, the flow skips straight to choosing a destination.
            goalsState.value.isEmpty() -> viewModelScope.launch { decideStartPage() }
            onStartUp -> currentIndexState.value = 0
            canAdvance -> currentIndexState.update { it + 1 }
            else -> {
                emitSelectedGoalIds()
                launchSubmission()
            }
        }
    }

    // Submits the profile when a token exists and picks the screen to open next.
    private suspend fun decideStartPage() {
        val hasToken = userProfileInformationHandler.hasAuthToken()
        val isSubscribed = userProfileInformationHandler.isSubscribed()

        // The profile is synced only when a token exists. A token without a subscription leads to
        // HomePage, and every other case leads to Register.
        val destination = when {
            hasToken && isSubscribed -> {
                submitNewUserInfo()
                JourneyEvent.Navigate.Destination.Register
            }
            hasToken -> {
                submitNewUserInfo()
                JourneyEvent.Navigate.Destination.HomePage
            }
            else -> JourneyEvent.Navigate.Destination.Register
        }
        sendEvent(JourneyEvent.Navigate(destination))
    }

    private suspend fun fetchGoals() {
        val selectedGoals = selectGoalUseCase.loadGoalStates()
        // Added after the quizzes, so the goals step is last.
        goalsState.update { it + JourneyStep.GoalsStep(selectedGoals) }
    }

    private fun applyCurrentFilter() {
        // A stored name fills the query and skips the name step. Otherwise NameStep is added, and
        // because loadOnboarding clears the list first, it becomes step 0.
        if (userProfileInformationHandler.getUserName().isNotEmpty())
            searchQueryState.update { userProfileInformationHandler.getUserName() }
        else goalsState.update { it + JourneyStep.NameStep }
    }

    private suspend fun refreshGoalsFromRemote() {
        val result = onboardingRepository.fetchQuizzes()
        // On any other result, no quiz steps are added, and the flow goes from name to goals.
        if (result is ViewState.Success) {
            val quizzes = result.value as List<Quiz>
            goalsState.update { steps -> steps + quizzes.map { JourneyStep.QuizStep(it) } }
        }
    }

    private fun saveProfile(profile: ProfileUpdate) {
        userProfileInformationHandler.setPendingSync(profile)
    }

    fun setSearchQuery(name: String) { searchQueryState.update { name } }
    fun saveQuizAnswer(questionId: String, answerIds: List<String>) {
        val quizQuestionId = questionId
        val answers = answerIds
        // Writing a new map instance makes the StateFlow emit, so canProceed re-evaluates; a
        // second save for the same question replaces its answers.
        val exisisting = quizAnswersState.value.toMutableMap()
        exisisting[quizQuestionId] = answers
        quizAnswersState.value = exisisting
    }
    fun completeOnboarding() {
        userProfileInformationHandler.setOnboardingCompleted(true)
    }

    fun selectGoal(statefulGoal: GoalItem) {
        viewModelScope.launch {
            val toggleResult = selectGoalUseCase
                .onGoalToggled(statefulGoal, goalsFlow.value)
            // Every goals step is removed and a single one is appended, so the goals step ends up
            // last in the list.
            val updatedSteps =
                goalsState.value.filterNot { it is JourneyStep.GoalsStep } +
                    JourneyStep.GoalsStep(toggleResult.goals)
            goalsState.update { updatedSteps }
            if (toggleResult.status == ToggleStatus.LimitExceeded)
                sendEvent(JourneyEvent.GoalLimitExceeded)
        }
    }

    /**
     * Clamps at 0, so going back never returns to the -1 start value.
     */
    fun goBack() { currentIndexState.update { max(it - 1, 0) } }

    fun onBackClicked() = goBack()

    @JvmName("progressPercentOf")
    fun getProgressPercent(): Double = progressPercent

    fun onNextClicked() {
        val ready = canProceed.value
        // Does nothing until the current step has enough input.
        if (ready) advance()
    }

    suspend fun loadOnboarding() {
        // Order matters: the name step, then quizzes, then goals build the list in display order,
        // and advanceStep then moves the index from -1 to 0.
        goalsState.update { emptyList() }
        applyCurrentFilter()
        refreshGoalsFromRemote()
        fetchGoals()
        advanceStep()
    }

    companion object {
        /**
         * Used by the name check in canProceed.
         */
        private const val MIN_NAME_LENGTH = 3
    }
}
