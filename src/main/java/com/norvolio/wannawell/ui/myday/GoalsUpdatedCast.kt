/*
 * Hands every event to the wrapped collector as GoalsUpdated without checking its type.
 */
package com.norvolio.wannawell.ui.myday

import app.notification.EventBus.Event
import kotlinx.coroutines.flow.FlowCollector

class GoalsUpdatedCast(
  private val collector: FlowCollector<Event.GoalsUpdated>,
) : FlowCollector<Event> {

  override suspend fun emit(value: Event) {
    // Any other event type throws ClassCastException here, which ends the collection.
    collector.emit(value as Event.GoalsUpdated)
  }
}
