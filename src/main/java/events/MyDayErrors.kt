package events

/** Completing a task failed; [message] says why. */
data class TaskCompleteError(val message: String)

/** Saving a water tracker's glass count failed; [message] says why. */
data class WaterUpdateError(val message: String)
