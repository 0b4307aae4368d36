/*
 * Forwards only GoalsUpdated events to the wrapped collector and drops every other event without
 * error.
 */
package com.norvolio.wannawell.ui.myday

import app.notification.EventBus.Event
import kotlinx.coroutines.flow.FlowCollector

class GoalsUpdatedFilter(
  private val collector: FlowCollector<Event.GoalsUpdated>,
) : FlowCollector<Event> {

  override suspend fun emit(value: Event) {
    if (value is Event.GoalsUpdated) collector.emit(value)
  }
}
