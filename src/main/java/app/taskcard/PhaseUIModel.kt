package app.taskcard

import app.challenge.model.Phase2 as Phase

/**
 * A progress above zero shows the phase as checked in the timeline.
 */
data class PhaseUIModel(
    val phase: Phase,
    val title: String,
    val description: String,
    val progress: Int
)

/** The name the countdown card uses. */
typealias PhaseUiModel = PhaseUIModel
