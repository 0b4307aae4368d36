/*
 * Runs a step-by-step survey screen. It loads a survey into a load state, then derives the
 * question list, current question, question count and navigation flags from it. It also keeps a
 * working list of selected answers for the current question, and the init collector resets that
 * list from the question's stored selections each time the current question changes. Taps on
 * answers pass through single-choice or multiple-choice rules. Those rules set the answers'
 * selected flags and may send effects or answer actions. Navigation writes the working list back
 * to the question before moving the index, so the reset does not lose it.
 */
package com.norvolio.wannawell.ui.challenge.funnel.survey

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import survey.model.Answer
import survey.model.HomeAction as AnswerAction
import survey.model.Question
import survey.model.QuestionType
import survey.model.Survey
import app.common.TimeOfDay
import app.extensions.isTrue
import app.home.DateSelectionViewModel
import app.home.ProgramInfo
import app.home.HomeRepository as SurveyQuestionRepository
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ui.shared.state.ViewState

@HiltViewModel
class SurveyQuestionViewModel @Inject constructor(
    private val surveyRepository: SurveyQuestionRepository,
) : ViewModel() {

    /**
     * Starts as Loading, and only loadSurvey moves it to Success or Error.
     */
    private val _loadState: MutableStateFlow<ViewState<Survey>> = MutableStateFlow(ViewState.Loading())
    /**
     * Stays null until a survey loads successfully, at which point loadSurvey sets it to 0.
     */
    private val _questionIndex: MutableStateFlow<Int?> = MutableStateFlow(null)
    /**
     * Eagerly shared so that advanceQuestionIndex can read the value synchronously; it is 0 while
     * loading or after an error.
     */
    private val _questionCount = _loadState.map { state ->
        state.data?.questionCount ?: 0
    }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)
    private val _hasPrevious = _questionIndex.map { index ->
        index != null && index > 0
    }
    /**
     * Keeps Loading and Error as they are and turns a loaded Survey into its questions list.
     */
    private val _loadedSurvey: Flow<ViewState<List<Question>>> = _loadState.map { state ->
        when (state) {
            is ViewState.Success -> {
                val survey = state.value
                ViewState.Success(survey.questions)
            }
            is ViewState.Error -> {
                ViewState.Error(state.message)
            }
            is ViewState.Loading -> {
                ViewState.Loading()
            }
        }
    }
    /**
     * Yields null while the index is null, while no list is loaded, or when getOrNull finds the
     * index out of range. It is eagerly shared because the answer handlers read its value
     * directly.
     */
    private val _question = combine(_loadedSurvey, _questionIndex) { state, index ->
        state.data?.getOrNull(index ?: return@combine null)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * Working selection for the current question only, which the init collector replaces whenever
     * the question changes.
     */
    private val _selectedAnswers: MutableStateFlow<List<Answer>> = MutableStateFlow(emptyList())
    /**
     * Emits nothing until a question exists, then is true if the question already has stored
     * selections or the working list is non-empty.
     */
    private val _canSubmit = combine(_question.filterNotNull(), _selectedAnswers) { currentQuestion, answers ->
        currentQuestion.hasSelectedAnswer() || answers.isNotEmpty()
    }
    /**
     * With index 4 and count 5 this is true; a null index is never equal, and an empty survey
     * gives 0 == -1, which is false.
     */
    private val _isLastQuestion = combine(_questionIndex, _questionCount) { index, count ->
        index == count - 1
    }
    private val _calendar = DateSelectionViewModel(_isLastQuestion, _loadState)
    /**
     * Uses the default capacity, so send suspends until the action flow is being received.
     */
    private val _actionChannel = Channel<AnswerAction>()
    /**
     * receiveAsFlow hands each action to only one collector.
     */
    private val _actionFlow = _actionChannel.receiveAsFlow()
    private val _effectFlow = MutableSharedFlow<SurveyEffect>()

    init {
        viewModelScope.launch {
            // Overwrites any unsaved working selection, which is why the navigation methods save
            // it before changing the index.
            _question.collect {
                _selectedAnswers.emit(it?.getSelectedAnswers() ?: emptyList())
            }
        }
    }

    fun getQuestionCount(): StateFlow<Int> = _questionCount
    fun getLoadedSurvey(): Flow<ViewState<List<Question>>> = _loadedSurvey

    /**
     * 是否有推荐挑战，需要展示出来
     */
    fun fetchRecommendChallenge(recommendChallengeId: String) {
        viewModelScope.launch {
            // Calls loadQuestions with the recommended challenge id and emits the result as a
            // ShowRecommendChallenge effect; a failure is only logged.
            surveyRepository.loadQuestions(recommendChallengeId)
                .onSuccess {
                    _effectFlow.emit(SurveyEffect.ShowRecommendChallenge(it))
                }.onFailure {
                    Log.e(TAG, "getRecommendChallenge: onFailure ${it.message}")
                }
        }
    }

    fun getTimerState(): TimeOfDay = _calendar.getCalendarMonth()
    fun getLoadState(): StateFlow<ViewState<Survey>> = _loadState
    fun getEffectFlow(): SharedFlow<SurveyEffect> = _effectFlow
    fun getDate(): Date = _calendar.getSelectedDate()
    fun getCalendarFlow() = _calendar.getCalendarFlow()
    fun getIsLastQuestion(): Flow<Boolean> = _isLastQuestion

    /**
     * Does nothing unless the answer belongs to the current question; see processAnswerAction.
     */
    fun submitAnswer(answer: Answer) {
        viewModelScope.launch {
            processAnswerAction(answer)
        }
    }

    fun finishSurvey() {
        viewModelScope.launch {
            // Reads each question's getSelectedAnswers, so it includes what earlier navigation
            // wrote back to the questions.
            val recommendTaskIds = collectRecommendTaskIds()
            _effectFlow.emit(SurveyEffect.FinishSurvey(recommendTaskIds))
        }
    }

    fun nextQuestion() {
        viewModelScope.launch {
            // Saves before advancing, because the index change triggers the init collector to
            // replace the working list.
            pushSelectedAnswers()
            advanceQuestionIndex()
        }
    }

    fun previousQuestion() {
        viewModelScope.launch {
            pushSelectedAnswers()
            retreatQuestionIndex()
        }
    }

    fun submitAndAdvance() {
        viewModelScope.launch {
            // Unlike nextQuestion, merges with the stored selections and clears the working list.
            persistSelectedAnswers()
            advanceQuestionIndex()
        }
    }

    fun loadSurvey(challengeId: String) {
        viewModelScope.launch {
            surveyRepository.loadSurvey(challengeId)
                .onSuccess {
                    Log.d(TAG, "querySurvey success : $it ")
                    // Sets the state before the index, so that index 0 resolves against the loaded
                    // question list.
                    _loadState.emit(ViewState.Success(it))
                    _questionIndex.emit(0)
                }
                .onFailure {
                    Log.e(TAG, "querySurvey failure, message: ${it.message}")
                    // Leaves the index unchanged, so the current question stays as it was.
                    _loadState.emit(ViewState.Error(it.message))
                }
        }
    }

    fun setDate(date: Date) {
        _calendar.setSelectedDate(date)
    }

    sealed class SurveyEffect {
        data class FinishSurvey(val recommendedTaskIds: List<String>) : SurveyEffect()
        data class ShowRecommendChallenge(val recommendChallenge: ProgramInfo) : SurveyEffect()
        data class ShowAnswersAsUnSelected(val answers: List<Answer>) : SurveyEffect()
    }

    // region Action

    fun getActionFlow(): Flow<AnswerAction> = _actionFlow

    /**
     * For two questions whose selected answers carry RecommendAction ids ["a","b"] and ["c"], the
     * result is ["a","b","c"]. Other action types are dropped and duplicate ids are kept.
     */
    private fun collectRecommendTaskIds(): List<String> {
        val survey = _loadState.value.data
        return (survey?.questions ?: emptyList())
            .asSequence()
            .flatMap(Question::getSelectedAnswers)
            .map { it.action }
            .filterIsInstance<AnswerAction.RecommendAction>()
            .map { it.recommendTaskIds }
            .flatten()
            .toList()
    }

    // endregion Action

    // region Question Index

    fun getHasPrevious(): Flow<Boolean> = _hasPrevious
    fun getQuestionIndex(): StateFlow<Int?> = _questionIndex

    private suspend fun advanceQuestionIndex() {
        val index = _questionIndex.value ?: 0
        val count = _questionCount.value
        // With index 2 and count 3, min(3, 2) keeps it at 2. With count 0, max(min(1, -1), 0)
        // gives 0.
        _questionIndex.emit(maxOf(minOf(index + 1, count - 1), 0))
    }

    private suspend fun retreatQuestionIndex() {
        val index = _questionIndex.value ?: 0
        // Never drops below 0; a null index counts as 0.
        _questionIndex.emit(maxOf(index - 1, 0))
    }

    // endregion Question Index

    // region Answer Handling

    fun getCanSubmit(): Flow<Boolean> = _canSubmit

    private suspend fun processAnswerOnBackground(answer: Answer, question: Question) =
        withContext(Dispatchers.Default) {
            val newSelected = when (question.questionType) {
                QuestionType.SingleChoice -> selectExclusiveAnswer(answer)
                QuestionType.MultipleChoice -> toggleAnswerSelection(answer)
            }
            _selectedAnswers.emit(newSelected)
            answer.selected
        }

    private suspend fun processAnswerAction(answer: Answer) {
        val isSelected = isAnswerSelected(answer)
        val question = _question.value
        // Requires both that the answer is in the current question's answers and that a current
        // question exists.
        if (isSelected && question != null) processAnswerOnBackground(answer, question)
    }

    private suspend fun persistSelectedAnswers() {
        val question = _question.value
        val existing = question?.getSelectedAnswers() ?: emptyList()
        // Appends the working answers to the stored ones as a list, then writes the result back
        // with replaceSelectedAnswers.
        val updated = existing + _selectedAnswers.value.toSet()
        question?.replaceSelectedAnswers(updated)
        _selectedAnswers.emit(emptyList())
    }

    private fun selectExclusiveAnswer(answer: Answer): List<Answer> {
        // The answers other than the tapped one lose their flag and are announced as unselected;
        // the new selection holds only the tapped answer.
        val others = _selectedAnswers.value.filter { it.answerId != answer.answerId }
        answer.selected = true
        others.forEach { it.selected = false }
        // Runs in its own coroutine, so the effect may arrive after the new selection has been
        // emitted.
        emitSelectedAnswers(others)
        return listOf(answer)
    }

    private suspend fun toggleAnswerSelection(answer: Answer): List<Answer> {
        val current = _selectedAnswers.value
        // Uses the equals of Answer to decide whether this tap is a deselect or a select.
        return if (current.contains(answer)) {
            emitUnselectedAnswer(answer)
            answer.selected = false
            current.filter { it != answer }
        } else {
            answer.selected = true
            // May suspend here until a collector receives the action, which delays the emit in
            // processAnswerOnBackground.
            sendAnswerAction(answer)
            current + answer
        }
    }

    private suspend fun sendAnswerAction(answer: Answer) {
        _actionChannel.send(answer.action)
    }

    private fun isAnswerSelected(answer: Answer): Boolean =
        _question.value?.answers?.contains(answer).isTrue

    private fun emitSelectedAnswers(answers: List<Answer>) {
        viewModelScope.launch {
            _effectFlow.emit(SurveyEffect.ShowAnswersAsUnSelected(answers))
        }
    }

    private fun emitUnselectedAnswer(answer: Answer) {
        viewModelScope.launch {
            _effectFlow.emit(SurveyEffect.ShowAnswersAsUnSelected(listOf(answer)))
        }
    }

    private fun pushSelectedAnswers() {
        // Replaces the question's selections through selectAnswers and does not clear the working
        // list.
        _question.value?.selectAnswers(_selectedAnswers.value)
    }

    // endregion Answer Handling

    companion object {
        private const val TAG = "SurveyQuestionViewModel"
    }
}
