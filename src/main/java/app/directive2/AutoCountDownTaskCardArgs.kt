package app.directive2

import app.challenge.model.CountDownTask

/** What a countdown card does with its task when its countdown reaches the end. */
typealias AutoCountDownTaskCardAction = (CountDownTask) -> Unit

/** Settings of the countdown (fasting) task cards. */
data class AutoCountDownTaskCardArgs(
    val onCountdownFinished: AutoCountDownTaskCardAction,
)
