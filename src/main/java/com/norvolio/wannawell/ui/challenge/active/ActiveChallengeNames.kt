package com.norvolio.wannawell.ui.challenge.active

import app.challenge4.ChallengeDetail
import app.hilt.AbandonModel
import app.preferences.PreferencesRepository

/** The joined challenge itself. */
val ChallengeDetail.majorChallenge get() = challenge

/** The favourite flag, under the name the view model keeps it. */
val ChallengeDetail.isPremium get() = isFavorite

fun ChallengeDetail.copy(isPremium: Boolean) = copy(isFavorite = isPremium)

/** This detail with the task [taskId] marked done. */
fun ChallengeDetail.markTaskCompleted(taskId: String) =
    copy(tasks = tasks.map { if (it.id == taskId) it.markDone() else it })

fun AbandonModel.getQuestion() = question

fun AbandonModel.getChallengeId() = challengeId

fun PreferencesRepository.getUserId2() = userId

fun StartTab.StartTabFactory.ofPageIndex(pageIndex: Int) = fromIndex(pageIndex)

internal fun ActiveChallengeTabAndEnName.Factory.initial(tab: StartTab) = createDefault(tab)

fun ActiveChallengeViewModel.selectTab(index: Int) = setSelectedTab(index)

val ActiveChallengeViewModel.eventFlow get() = getEvent()

val ActiveChallengeViewModel.challengeState get() = getChallengeState()

val ActiveChallengeViewModel.loadingFlow get() = getLoadingState()

/** The About tab's content, once loaded. */
val ActiveChallengeViewModel.details get() = detailsFlow

fun app.hilt.AbandonChallengeDialog.Builder.setListener(block: (AbandonModel, String) -> Unit) =
    setListener(object : app.hilt.AbandonChallengeDialog.AbandonListener {
        override fun onAbandonConfirmed(model: AbandonModel, answer: String) = block(model, answer)
    })
