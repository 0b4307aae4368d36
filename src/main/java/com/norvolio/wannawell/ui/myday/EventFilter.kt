/*
 * Passes on only NotificationsToggled events from a stream of all events to the wrapped collector,
 * silently dropping every other event.
 */
package com.norvolio.wannawell.ui.myday

import app.notification.EventBus.Event
import kotlinx.coroutines.flow.FlowCollector

class EventFilter(
  private val collector: FlowCollector<Event.NotificationsToggled>,
) : FlowCollector<Event> {

  override suspend fun emit(value: Event) {
    if (value is Event.NotificationsToggled) collector.emit(value)
  }
}
