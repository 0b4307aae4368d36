package com.norvolio.wannawell.ui.myday

import app.notification.EventBus.Event

/**
 * Responsible only for: reloading the day's data when goals are updated.
 *
 * Does NOT call refresh().
 */
internal class GoalsUpdatedHandler(
  private val model: MyDayViewModel,
) {
    /**
     * Every GoalsUpdated triggers reloadDay, and the event's contents are ignored.
     */
    suspend fun invokeTyped(event: Event.GoalsUpdated) { model.reloadDay() }
}
