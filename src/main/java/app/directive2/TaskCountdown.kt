/*
 * Runs a countdown that ticks once a second until the end of a phase for a countdown task, and
 * forwards start, tick and finish to callbacks set through chainable setters. start2 picks the
 * start point and computes the remaining span. It then replaces any running timer and calls
 * onStart right after the new timer starts. Tick and finish read the callback fields when they
 * fire, so those can be set later, but onStart must be set before starting.
 */
package app.directive2

import android.os.CountDownTimer
import app.challenge.model.CountDownTask
import app.challenge.model.Phase2
import app.common.TimeOfDayCalculator
import app.taskcard.TaskUiModel
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

class TaskCountdown(currentPhase: Phase2, currentItem: TaskUiModel) {
    private var timer: CountDownTimer? = null
    val phase: Phase2 = currentPhase
    /**
     * The cast happens when the countdown is built, so a task that is not a CountDownTask fails at
     * construction with ClassCastException.
     */
    private val item = currentItem.task as CountDownTask

    private val timeCalculator = TimeOfDayCalculator()

    private var onTick: (Long) -> Unit = { _ -> }
    private var onFinish: () -> Unit = {}
    private var onStart: () -> Unit = {}

    fun setOnFinish(onFinish: () -> Unit): TaskCountdown {
        this.onFinish = onFinish
        return this
    }

    fun setOnStart(onStart: () -> Unit): TaskCountdown {
        this.onStart = onStart
        return this
    }

    fun setOnTick(onTick: (millisUntilFinished: Long) -> Unit): TaskCountdown {
        this.onTick = onTick
        return this
    }

    private fun durationFor(countDownTask: CountDownTask, currentPhase: Phase2): Long {
        // A manual task counts from the phase start; any other task counts from the current time
        // of day.
        return if (countDownTask.isManual) {
            currentPhase.start
        } else {
            DurationFormat.currentTimeOfDay()
        }
    }

    private fun diffMillis(from: Long, to: Long): Long {
        val duration = timeCalculator.durationBetweenMillis(
            from,
            to,
        )
        return duration.toMillis()
    }

    private fun timeUntil(from: Long, to: Long): Long {
        // Equal endpoints mean a full day rather than zero: from == to yields 24 hours, which is
        // 86,400,000 ms.
        return if (from == to) {
            24.hours.inWholeMilliseconds
        } else {
            diffMillis(from, to)
        }
    }

    fun start2() {
        // Cancelling first keeps only one timer from this object running when start is called
        // again.
        cancel()
        val durationFrom = durationFor(item, phase)
        val durationTo = phase.end
        val timeUntil = timeUntil(durationFrom, durationTo)
        val oneSecond = 1.seconds.inWholeMilliseconds.toLong()

        timer = object : CountDownTimer(timeUntil, oneSecond) {
            override fun onFinish() {
                this@TaskCountdown.onFinish()
            }

            override fun onTick(millisUntilFinished: Long) {
                this@TaskCountdown.onTick(millisUntilFinished)
            }
        }
        timer?.start()
        onStart()
    }

    fun cancel() {
        timer?.cancel()
    }

    /** Starts the countdown, as the countdown card calls it. */
    fun start() = start2()
}
