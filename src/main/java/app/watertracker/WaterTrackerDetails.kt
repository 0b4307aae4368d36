package app.watertracker

import app.challenge.model.WaterTrackerTask
import com.norvolio.wannawell.ui.components.task.detail.waterTracker.WaterTrackerTaskDetail
import task.completion.TaskCompletion

/** The water task as its detail sheet shows it, with whether it can be completed now. */
fun WaterTrackerTask.toWaterTrackerDetail(completionState: TaskCompletion): WaterTrackerTaskDetail =
    WaterTrackerTaskDetail(
        id = id,
        title = name,
        currentGlass = currentGlass,
        targetGlass = targetGlass,
        oneGlassAsMl = oneGlassAsMl,
        completionState = completionState,
        parentChallenge = parentChallenge,
        tlcProducts = getRelatedTlcProducts(),
    )
