/*
 * Drives a RecyclerView card for a CountDownTask. bind fills the text and visibility, then starts
 * a one-second ticker that finds the phase holding the current time of day, redraws labels and
 * sub-phases, and keeps at most one TaskCountdown controller for that phase. Auto tasks start
 * their controller once the phase is in range, while manual tasks wait for the start/stop button.
 * The controller's tick and finish callbacks drive the ring and either hand over to the next phase
 * or end the countdown. The ticker, controller, started flag and bound item are shared mutable
 * state, paused on detach and resumed on reattach.
 */
package app.directive2

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norvolio.wannawell.R
import app.binding.CountdownAutoCardBinding
import app.challenge.model.CountDownTask
import app.challenge.model.Phase2 as Phase
import app.common.TimeOfDayCalculator
import app.common.percentOf
import app.extensions.getColorFromAttr
import app.extensions.setHorizontalLinear
import app.taskcard.PhaseTimelineAdapter
import app.taskcard.PhaseUiModel
import app.taskcard.TaskUiModel
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

/**
 * Each bind resets the controller and restarts the ticker, so nothing started for an earlier item
 * keeps running after the holder is reused.
 */
class AutoCountDownTaskCardViewHolder(
    binding: CountdownAutoCardBinding,
    private val args: AutoCountDownTaskCardArgs
) : BindingViewHolder<CountdownAutoCardBinding>(binding) {

    companion object {
        /**
         * The binding is inflated without attaching to parent, since RecyclerView attaches item
         * views itself; every holder gets the same args.
         */
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            autoCountDownTaskCardArgs: AutoCountDownTaskCardArgs
        ): RecyclerView.ViewHolder =
            AutoCountDownTaskCardViewHolder(
                binding = CountdownAutoCardBinding.inflate(inflater, parent, false),
                args = autoCountDownTaskCardArgs
            )
    }
    // ──────────────────────────────────────────────────────────────────────────
// Core state
// ──────────────────────────────────────────────────────────────────────────
    /** Handles per-phase start/tick/finish lifecycle for the active phase. */
    private var controller: TaskCountdown? = null

    /** Whether the user has started the manual timer for this task. */
    private var started: Boolean = false


    /** Adapter for rendering sub-phase progress. */
    private val subPhaseAdapter = PhaseTimelineAdapter()

    /** Shared view pool for sub-phase RecyclerViews. */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    /** Reusable calculator for durations and sub-phase progress. */
    private val durationCalculator = TimeOfDayCalculator()

    // ──────────────────────────────────────────────────────────────────────────
// Bind & lifecycle
// ──────────────────────────────────────────────────────────────────────────
    /**
     * Binds a task to the card, setting title/description, visibility, and
     * initializing/stopping controllers and the global timer as needed.
     */
    fun bind(item: TaskUiModel) {
        // The item's task must be a CountDownTask; any other type makes this cast throw
        // ClassCastException.
        val task = item.task as CountDownTask

        // Title & description
        binding.countdownAutoTaskTitle.text = task.name
        binding.countdownAutoTaskDescription.text = task.description

        // Visibility & states
        updateVisibility(
            completed = task.isDone,
            isManual = task.isManual,
            showTimer = item.showTimer
        )
        // A done task shows zero remaining time; otherwise showRealTime wins over showLiveBadge,
        // and with neither flag the readout is left as it was.
        if (task.isDone) {
            showCompletedState(item)
        } else {
            if (item.showRealTime) {
                showRunningState(item)
            } else if (item.showLiveBadge) {
                resetDisplay()
            }
        }
        // started survives a rebind of the same task id, so a manual start outlives a refresh, but
        // is cleared when the holder moves to another task; it must run before boundItem is
        // replaced because it compares with the previous item.
        if (boundItem?.task?.id != task.id) started = false
        boundItem = item
        // Cleared because bind restarts the ticker itself; the attach listener restarts only when
        // this flag is true.
        tickerPaused = false
        // Drops the previous binding's controller so the new ticker builds one for the current
        // phase.
        resetController()
        // Start global timer
        startCountdown(item)
    }

    // ──────────────────────────────────────────────────────────────────────────
// Visibility & timer display
// ──────────────────────────────────────────────────────────────────────────
    /** Updates view visibility based on completion and manual flag. */
    private fun updateVisibility(completed: Boolean, isManual: Boolean, showTimer: Boolean) {
        binding.phaseTimerSpectrumContainer.visibility = if (completed) View.GONE else View.VISIBLE
        binding.countdownCompletionMessage.visibility = if (completed) View.VISIBLE else View.GONE
        binding.completedTaskCard.visibility = if (completed) View.VISIBLE else View.GONE
        // The button appears only for a manual, unfinished task whose item asks for a timer, so
        // auto tasks never get it.
        binding.startStopButton.visibility = when {
            isManual && !completed && showTimer -> View.VISIBLE
            else -> View.GONE
        }

    }

    /** Shows the remaining time and seeds the progress indicator. */

    private fun updateRemainingTime(phase: Phase, remainingMillis: Long) {
        binding.remainTimeText.text = DurationFormat.formatHoursMinutesSeconds(remainingMillis)
        // Elapsed is the phase length minus what is left: a 10:00–10:30 phase lasts 1,800,000 ms,
        // so 600,000 ms remaining gives 1,200,000 ms elapsed for the ring.
        val elapsedMillis = phaseDuration(phase) - remainingMillis
        updateProgress(phase, elapsedMillis)

    }

    /** Updates the progress ring based on elapsed time within the phase. */

    private fun updateProgress(phase: Phase, elapsedMillis: Long) {
        val progress = computeProgress(phase, elapsedMillis)
        binding.timerView.setProgress(progress)
    }

    /** Updates start/end labels for the currently active phase. */

    private fun updateTimeLabels(phase: Phase) {
        // Phase bounds are on the same scale as DurationFormat.currentTimeOfDay, since the code
        // measures between the two.
        binding.timeStart.text = DurationFormat.formatMinutesSeconds(phase.start)
        binding.timeGoal.text = DurationFormat.formatMinutesSeconds(phase.end)
    }

    // ──────────────────────────────────────────────────────────────────────────
// Stop/Start button / timer control
// ──────────────────────────────────────────────────────────────────────────
    private var countdownTimer: CountDownTimer? = null

    /** Item last bound, used to restart the ticker when the card is attached again. */
    private var boundItem: TaskUiModel? = null

    /** Whether the ticker was stopped because the card left the window. */
    private var tickerPaused: Boolean = false

    /**
     * Stops ticking while the card is off the window and resumes on reattach.
     */
    init {
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                val item = boundItem
                if (tickerPaused && item != null) {
                    tickerPaused = false
                    startCountdown(item)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                // With no ticker, for example after finishCountdown cleared it, nothing is paused
                // and tickerPaused stays false, so reattaching does not restart a finished
                // countdown.
                val timer = countdownTimer ?: return
                timer.cancel()
                countdownTimer = null
                // The controller is dropped as well; after resume the first tick builds a new one
                // for whatever phase is current then.
                resetController()
                tickerPaused = true
            }
        })
    }

    /**
     * Ensures active controller is cancelled and timer reset.
     */
    private fun resetController() {
        stopCountdown()
        // Clearing the reference, which stopCountdown alone does not do, makes the next tick
        // create a new controller.
        controller = null
    }

    private fun stopCountdown() {
        // Only cancels: the instance is kept, so a manual stop and a later start reuse it for the
        // same phase.
        controller?.cancel()
        showStartButton()
    }

    /**
     * Starts the global countdown contingent on arrival at current phase time.
     */
    private fun startCountdown(item: TaskUiModel) {
        val task = item.task as CountDownTask
        // Restart global ticker
        countdownTimer?.cancel()
        // Long.MAX_VALUE keeps the timer from reaching onFinish in practice, so it acts as a
        // one-second heartbeat that re-evaluates the phase, while per-phase counting is left to
        // TaskCountdown.
        countdownTimer = object : CountDownTimer(
            /* millisInFuture = */ Long.MAX_VALUE,
            /* countDownInterval = */ 1.seconds.inWholeMilliseconds
        ) {
            override fun onTick(left: Long) {
                // Falls back to the last phase when no phase holds the current time.
                val activeNow = findCurrentPhase(item)

                // Labels & sub-phases
                updateTitleLabels(activeNow)
                // Labels and sub-phases are redrawn on every tick, not only when the phase
                // changes.
                bindSubPhases(activeNow, !item.showCompact)
                updateTimeLabels(activeNow)

                // Start controller for current active phase if allowed
                val shouldEnsureController =
                    (controller == null || controller?.phase == activeNow) && item.showTimer

                // A controller is kept or made only while it belongs to activeNow and the item
                // shows a timer. When the phase changes under a live controller, the else branch
                // drops it, and the following tick, finding controller null, builds one for the
                // new phase.
                if (shouldEnsureController) {
                    val now = DurationFormat.currentTimeOfDay()
                    // Catches a current time that is neither in activeNow's range nor its instant,
                    // as with the last-phase fallback: auto tasks still show time left to its end,
                    // manual tasks show the full length and lose the button.
                    if (!activeNow.isInRangeOrInstant(now)) {
                        resetController()
                        when {
                            task.isAuto -> updateFromElapsed(now, activeNow)
                            task.isManual -> finishPhaseDisplay(activeNow)
                        }
                        // Returns from onTick only; the ticker keeps running and checks again a
                        // second later.
                        return
                    }
                    when {
                        // Auto controllers are created once per phase and started at once only if
                        // the time is in range; in the instant-only case the controller exists but
                        // is not started.
                        task.isAuto -> if (controller == null) {
                            updateFromElapsed(now, activeNow)
                            controller = createController(activeNow, item, task)
                                .apply {
                                    if (activeNow.isInRange(now)) start() // auto: start immediately if in range
                                }
                        }

                        task.isManual -> {
                            if (controller == null) {
                                // Setting isInvisible to false makes the button VISIBLE again even
                                // if finishPhaseDisplay set it GONE on an earlier tick.
                                binding.startStopButton.isInvisible = false
                                // Before the user starts, the full phase length is shown as
                                // remaining.
                                updateRemainingTime(
                                    activeNow,
                                    phaseDuration(activeNow)
                                )
                                controller = createController(activeNow, item, task)
                                    .apply {
                                        // A start pressed earlier, even during another phase,
                                        // carries over: the new phase's controller starts by
                                        // itself once the time is in range.
                                        if (started && activeNow.isInRangeOrInstant(
                                                DurationFormat.currentTimeOfDay()
                                            )
                                        ) start()
                                    }
                            }
                            // Rebound on every tick so the click handler refers to the current
                            // activeNow, not the phase from an earlier tick.
                            bindStartStopButton(activeNow)
                        }
                    }
                    // We cannot retarget a live controller to a new phase
                } else {
                    resetController()
                }
            }

            override fun onFinish() { /* no-op */
            }
        }.also { it.start() }
    }

    /** Wires the start/stop button click logic. */

    private fun bindStartStopButton(phase: Phase) {
        binding.startStopButton.setOnClickListener { view ->
            onStartStopClicked(
                currentPhase = phase,
                view = view
            )
        }
    }

    /** Handles start/stop toggle; starts/stops the controller as needed. */

    private fun onStartStopClicked(currentPhase: Phase, view: View) {
        // The branch follows the checked state read at click time; showStartButton sets it true
        // and showStopButton sets it false.
        val isChecked = binding.startStopButton.isChecked
        if (isChecked) {

            // The controller starts only inside the phase window, but started is set anyway, so a
            // press made too early lets a later controller start by itself.
            controller?.takeIf {
                currentPhase.isInRangeOrInstant(
                    DurationFormat.currentTimeOfDay()
                )
            }?.start()
            started = true

        } else {
            started = false

            // Cancels but keeps the controller, then resets the readout to the full phase length.
            stopCountdown()
            updateRemainingTime(
                currentPhase,
                phaseDuration(currentPhase)
            )
        }
    }

    // ──────────────────────────────────────────────────────────────────────────
// Phase math & calculations
// ──────────────────────────────────────────────────────────────────────────
    private fun durationBetween(start: Long, end: Long): Long {
        // Equal start and end means a full 24h
        return if (start == end) {
            // A phase with equal start and end counts as a full 24 hours instead of zero, so
            // remaining time and progress still have a nonzero length to work with.
            24.hours.inWholeMilliseconds
        } else {
            elapsedBetween(start, end)
        }
    }

    private fun phaseDuration(phase: Phase): Long {
        return durationBetween(phase.start, phase.end)
    }

    /** Percentage of the phase duration that has elapsed. */
    private fun computeProgress(phase: Phase, elapsedMillis: Long): Int {
        // Uses durationBetween, so a phase with equal endpoints is scaled against 86,400,000 ms;
        // toInt drops any fraction percentOf returns.
        val duration = phaseDuration(phase)
        return percentOf(elapsedMillis, duration).toInt()
    }

    /**
     * Delegates to TimeOfDayCalculator and converts its duration to milliseconds; unlike
     * durationBetween it has no special case for equal endpoints.
     */
    private fun elapsedBetween(start: Long, end: Long): Long =
        durationCalculator.durationBetweenMillis(start, end).toMillis()

    /**
     * Highlights the current sub-phase in the adapter by setting its progress %.
     */
    private fun highlightCurrentSubPhase(phase: Phase) {
        val now = DurationFormat.currentTimeOfDay()
        // Returns without change when no sub-phase holds the current time.
        val activeSub = phase.subPhases.firstOrNull { it.isInRange(now) } ?: return
        val activeIdx = phase.subPhases.indexOf(activeSub)
        // Passing the same index for both arguments selects the partial-progress branch of
        // subPhaseProgress.
        val newProgress = subPhaseProgress(
            activeIndex = activeIdx,
            index = activeIdx,
            subPhase = activeSub,
            now = now
        )
        // Only the active row's progress changes; the rest of the submitted list is left as it is.
        subPhaseAdapter.updateProgress(position = activeIdx, progress = newProgress)
    }

    // ──────────────────────────────────────────────────────────────────────────
// Controller factory
// ──────────────────────────────────────────────────────────────────────────
    private fun createController(
        phase: Phase,
        item: TaskUiModel,
        task: CountDownTask
    ): TaskCountdown =
        TaskCountdown(phase, item)
            .setOnStart { /* Swap buttons when user starts manually */
                showStopButton()
            }
            .setOnTick { remaining ->
                onProgressTick(phase, remaining, item)
            }
            .setOnFinish {
                // Each controller is tied to one phase; its finish hands over to handleCompletion,
                // which decides whether another phase follows.
                handleCompletion(item, task)
            }


    // ──────────────────────────────────────────────────────────────────────────
// Progress & highlighting
// ──────────────────────────────────────────────────────────────────────────
    /**
     * Updates UI progress every tick:
     * - main phase progress (ring + remaining text)
     * - optional sub-phase highlighting if “detailed” mode (not compact).
     */
    private fun onProgressTick(
        phase: Phase,
        remaining: Long,
        item: TaskUiModel,
    ) {
        // remaining comes from the controller, so the text and ring follow its count rather than
        // the wall clock.
        updateRemainingTime(
            phase = phase,
            remainingMillis = remaining
        )
        if (!item.showCompact) highlightCurrentSubPhase(phase)
    }

    private fun showStopButton() {
        // Checked false marks the stop look that onStartStopClicked reads to tell start from stop.
        binding.startStopButton.isChecked = false
        val context = binding.root.context
        binding.startStopButtonText.text = context.getString(R.string.stop)
        binding.startStopButtonText.setTextColor(getColorFromAttr(context, R.attr.colorOnSurface))
    }

    private fun showStartButton() {
        // Checked true is the start look; stopCountdown and finishCountdown both return the button
        // to it.
        binding.startStopButton.isChecked = true
        val context = binding.root.context
        binding.startStopButtonText.text = context.getString(R.string.start)
        binding.startStopButtonText.setTextColor(getColorFromAttr(context, R.attr.colorPrimary))
    }

    private fun updateFromElapsed(now: Long, phase: Phase) {
        // Auto tasks measure from now to the phase end rather than from the controller's start: at
        // 10:20 in a 10:00–10:30 phase that is 600,000 ms.
        val remaining = elapsedBetween(now, phase.end)
        updateRemainingTime(phase = phase, remainingMillis = remaining)

    }

    /** Shows the full phase duration and hides the start/stop button. */
    private fun finishPhaseDisplay(phase: Phase) {
        // The GONE set below is undone by the manual branch once it creates a controller.
        updateRemainingTime(phase, phaseDuration(phase))
        binding.startStopButton.visibility = View.GONE
    }


    // ──────────────────────────────────────────────────────────────────────────
// Phase finish/advance
// ──────────────────────────────────────────────────────────────────────────

    /** Called by controller when the active phase completes. */
    private fun handleCompletion(
        item: TaskUiModel,
        task: CountDownTask
    ) {

        // Looks one second ahead; with no phase found, a cycling task wraps to its first phase and
        // any other gets null. The result is only tested for null, because the ticker picks the
        // actual phase on its next tick.
        val nextPhase: Phase? = findPhaseOrFirst(item)

        // The ring is cleared in both cases before the next phase or the final state draws on it.
        binding.timerView.reset()

        if (nextPhase == null) {
            finishCountdown(task)
        } else {
            // Clearing the controller lets the next tick create one for the new current phase.
            controller = null
        }
    }

    private fun findActivePhase(task: CountDownTask): Phase? {
        // Tests the time one second after now, so the phase that will hold a second from now is
        // returned.
        return task.phases.firstOrNull { phase ->
            phase.isInRange(DurationFormat.currentTimeOfDay() + 1.seconds.inWholeMilliseconds)
        }
    }

    private fun findPhaseOrFirst(
        item: TaskUiModel
    ): Phase? {
        val task = item.task as CountDownTask
        val activePhase = findActivePhase(task)
        val hasCycles = task.hasCycles()
        return when {
            // Only cycling tasks wrap to the first phase; a non-cycling task past its last phase
            // yields null.
            activePhase == null && hasCycles -> task.phases.firstOrNull()
            else -> activePhase
        }
    }

    private fun findCurrentPhase(item: TaskUiModel): Phase {
        val task = item.task as CountDownTask
        // Needs at least one phase: with an empty list last() throws NoSuchElementException.
        return task.phases.firstOrNull { p ->
            p.isInRange(DurationFormat.currentTimeOfDay())
        } ?: task.phases.last()
    }

    private fun subPhaseProgress(
        activeIndex: Int,
        index: Int,
        subPhase: Phase,
        now: Long
    ): Int {
        // Position against the active index decides: with three sub-phases and the second active
        // the rows read 100, partial, 0; with activeIndex -1, meaning none active, every row is 0.
        return when {
            activeIndex != -1 && index < activeIndex -> 100                 // past → complete
            activeIndex != -1 && index == activeIndex -> {                  // active → partial
                // Uses elapsedBetween, so equal endpoints get no 24-hour rule here; a 10:00–10:10
                // sub-phase at 10:04 gives 240,000 of 600,000 ms, which is 40 percent.
                val spDuration = elapsedBetween(subPhase.start, subPhase.end)
                val spElapsed = elapsedBetween(subPhase.start, now)
                percentOf(spElapsed, spDuration).toInt()
            }

            else -> 0                                                       // future → 0
        }
    }

    private fun finishCountdown(task: CountDownTask) {
        // Clearing the ticker stops further ticks and makes the detach listener skip pausing, so a
        // finished card is not restarted on reattach.
        countdownTimer?.cancel()
        countdownTimer = null
        // The caller's callback gets the task before the card switches to its completed look.
        args.onCountdownFinished(task)
        showStartButton()
        binding.timerView.reset()
        binding.remainTimeText.text =
            DurationFormat.formatHoursMinutesSeconds(0L)
        // showTimer false keeps the start/stop button hidden in the completed state.
        updateVisibility(completed = true, isManual = task.isManual, showTimer = false)
    }

    // ──────────────────────────────────────────────────────────────────────────
// Sub-phase rendering
// ──────────────────────────────────────────────────────────────────────────
    /**
     * Updates title labels and (if visible) rebinds sub-phase list.
     */
    private fun updateTitleLabels(phase: Phase) {
        binding.currentPhaseText.text = phase.name
        updateTimeLabels(phase = phase)
    }

    /**
     * Creates/refreshes the sub-phase list UI:
     * - calculates each sub-phase’s progress relative to main phase
     * - shows RecyclerView only when non-compact & there are sub-phases
     */
    private fun bindSubPhases(
        phase: Phase,
        isDetailed: Boolean,
    ) {
        // Draw progress segments on the ring (even when detailed off, harmless)
        phase.subPhases.forEach { subPhase ->
            val phaseDuration = phaseDuration(phase)
            // Each marker sits at the sub-phase start as a share of the phase: a sub-phase
            // starting 15 minutes into a 10:00–11:00 phase gives 900,000 of 3,600,000 ms, marker
            // 25; markers are added again on every tick.
            val spUntilStart =
                percentOf(elapsedBetween(phase.start, subPhase.start), phaseDuration)
            binding.timerView.addMarker(spUntilStart.toInt())
        }

        // Show/hide sub-phases panel
        binding.rvSubPhases.isVisible = isDetailed && phase.subPhases.isNotEmpty()
        // Layout, adapter and pool are set again on each call; in compact mode the list is not
        // rebuilt and the adapter keeps its last list.
        if (isDetailed) {

            binding.rvSubPhases.apply {
                setHorizontalLinear()
                adapter = subPhaseAdapter
                setRecycledViewPool(recycledViewPool)
            }

            val now = DurationFormat.currentTimeOfDay()
            // indexOfFirst yields -1 when no sub-phase holds the current time, which
            // subPhaseProgress turns into 0 for every row.
            val activeIndex = phase.subPhases.indexOfFirst { it.isInRange(now) }

            subPhaseAdapter.submitList(
                phase.subPhases.mapIndexed { idx, subPhase ->

                    PhaseUiModel(
                        phase = subPhase,
                        description = DurationFormat.formatMinutesSeconds(subPhase.start),
                        title = subPhase.name,
                        progress = subPhaseProgress(
                            activeIndex = activeIndex, index = idx, subPhase = subPhase, now = now
                        )
                    )
                }
            )
        }
    }

    /** Shows the completed state visuals. */
    private fun showCompletedState(item: TaskUiModel) {
        binding.remainTimeText.text =
            DurationFormat.formatHoursMinutesSeconds(0L)
        binding.timerView.reset()
        // Visibility uses completed = true even when reached through showRunningState, so the
        // timer area hides and the completion views show.
        updateVisibility(
            completed = true,
            isManual = (item.task as CountDownTask).isManual,
            showTimer = item.showTimer
        )
    }

    /** Resets ring and remaining text when not active. */
    private fun resetDisplay() {
        binding.remainTimeText.text =
            DurationFormat.formatHoursMinutesSeconds(0L)
        // Leaves visibility alone, unlike showCompletedState.
        binding.timerView.setProgress(0)
    }

    /** Renders the real-time state using the completed visuals. */
    private fun showRunningState(item: TaskUiModel) {
        showCompletedState(item)
    }
}
