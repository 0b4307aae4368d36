package com.norvolio.wannawell.ui.myday

import app.notification.EventBus.Event

/**
 * Reloads the day's data after notifications are toggled.
 */
internal class EventHandler(
  private val model: MyDayViewModel,
) {
  /**
   * Only NotificationsToggled is accepted here, and the event itself is not read.
   */
  suspend fun invokeTyped(event: Event.NotificationsToggled) { model.reloadDay() }
}
