package com.norvolio.wannawell.ui.challenge.funnel.survey

import java.util.Date
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import app.home.AnswerAdapter
import survey.model.Answer
import survey.model.HomeAction
import survey.model.Question

/** The survey state under the names its screens read. */
internal val SurveyQuestionViewModel.loadState get() = getLoadState()
internal val SurveyQuestionViewModel.loadedSurvey get() = getLoadedSurvey()
internal val SurveyQuestionViewModel.canSubmit get() = getCanSubmit()
internal val SurveyQuestionViewModel.hasPrevious get() = getHasPrevious()
internal val SurveyQuestionViewModel.isLastQuestion get() = getIsLastQuestion()
internal val SurveyQuestionViewModel.questionCount get() = getQuestionCount()
internal val SurveyQuestionViewModel.effectFlow get() = getEffectFlow()
internal val SurveyQuestionViewModel.actionFlow get() = getActionFlow()
internal val SurveyQuestionViewModel.timerState get() = getTimerState()

/** The page to show; null only before a survey loads. */
internal val SurveyQuestionViewModel.questionIndex get() = getQuestionIndex().filterNotNull()

internal var SurveyQuestionViewModel.date: Date
    get() = getDate()
    set(value) = setDate(value)

/** The selected countdown task with the chosen start date, once an answer carries a task. */
internal val SurveyQuestionViewModel.elapsedFlow
    get() = getCalendarFlow().mapNotNull { (task, date) -> task?.let { it to date } }

/** Back goes to the previous question. */
internal fun SurveyQuestionViewModel.handleBack() = previousQuestion()

internal val HomeAction.RecommendAction.recommendTaskIds get() = taskIds

internal val Question.questionText get() = question

internal val Answer.answerId get() = id

internal var Answer.selected: Boolean
    get() = isSelected
    set(value) {
        isSelected = value
    }

internal val Boolean?.isTrue get() = this == true

/** Lets go of the answers the list holds. */
internal fun AnswerAdapter.release() = submitAnswers(emptyList())

internal val app.challenge.AboutChallenge.name get() = title

/** A missing image shows no image. */
internal fun RecommendChallengeDialog.Companion.Builder.setImageUrl(imageUrl: String?) = setImageUrl(imageUrl.orEmpty())

/** Shows the action in the theme's error colour. */
internal fun RecommendChallengeDialog.Companion.Builder.setDestructive(destructive: Boolean) = setActionFlag(destructive)

/** Shows the cancel button. */
internal fun RecommendChallengeDialog.Companion.Builder.applyDefaults() = setOnDismiss()
