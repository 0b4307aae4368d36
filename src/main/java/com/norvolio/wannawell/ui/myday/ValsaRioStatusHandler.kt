package com.norvolio.wannawell.ui.myday

import app.notification.EventBus.Event

/**
 * Responsible only for: reloading the day's data after a mini-challenge status change.
 */
internal class ValsaRioStatusHandler(
  private val model: MyDayViewModel,
) {
    /**
     * Any status change triggers reloadDay, and the event's fields are not read.
     */
    suspend fun invokeTyped(event: Event.ValsaRioToggled) { model.reloadDay() }
}
