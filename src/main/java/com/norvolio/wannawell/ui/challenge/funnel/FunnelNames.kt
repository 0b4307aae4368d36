/*
 * Extension functions that let the funnel screens call their fragments, view models, query data,
 * the picker and the base activity by the names they use. Each one passes its arguments on
 * unchanged.
 */
package com.norvolio.wannawell.ui.challenge.funnel

import app.common.TimeOfDay
import app.graphql.GetChallengeUserInputsQuery
import app.model.UserInputReplyInput
import app.model.UserInputReplyType
import com.norvolio.wannawell.base.BaseActivity
import com.norvolio.wannawell.ui.challenge.ChallengeViewModel
import com.norvolio.wannawell.utils.picker.PickerLayoutManager

// The names the funnel screens call, joined to the members that exist.

fun TimeInputFragment.Companion.newInstance(currentPosition: Int) = newInstance(currentPosition)

/**
 * Each newInstance takes the page's position in the funnel and forwards it.
 */
fun FunnelFragment2.Companion.newInstance(currentPosition: Int) = newInstance(currentPosition)

fun TextStepFragment.Companion.newInstance(currentPosition: Int) = newInstance(currentPosition)

fun WeightStepFragment.Companion.newInstance(currentPosition: Int) = newInstance(currentPosition)

fun FunnelFragment.Companion.newInstance(currentPosition: Int) = newInstance(currentPosition)

fun FunnelViewModel.sendUserInput(
    challengeId: String,
    actionId: String,
    type: UserInputReplyType,
    value: UserInputReplyInput,
) = sendUserInput(challengeId, actionId, type, value)

/**
 * Forwards all five values in the same order; favorites and the fasting start time may be null.
 */
fun ChallengeViewModel.saveChallenge(
    challengeId: String,
    favorites: List<String>?,
    days: Int,
    challengeName: String,
    fastingCycleStartTime: TimeOfDay?,
) = saveChallenge(challengeId, favorites, days, challengeName, fastingCycleStartTime)

/**
 * The named arguments pick the member whose parameters are hours and minutes.
 */
fun TimeInputViewModel.setTime(hour: Int, minute: Int) = setTime(hours = hour, minutes = minute)

val GetChallengeUserInputsQuery.Data.challenge get() = getChallenge

/**
 * Wraps the block in the picker's listener interface, so callers can pass a lambda that takes the
 * selected position.
 */
fun PickerLayoutManager.setOnItemSelectedListener(onItemSelected: (Int) -> Unit) =
    setOnItemSelectedListener(object : PickerLayoutManager.OnItemSelectedListener {
        override fun onItemSelected(position: Int) = onItemSelected(position)
    })

/**
 * Reports a newly shown funnel page through onNewPageVisible.
 */
fun BaseActivity.setScreenName(screenName: String) = onNewPageVisible(screenName)
