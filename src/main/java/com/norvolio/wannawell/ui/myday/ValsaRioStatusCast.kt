/*
 * Hands every event to the wrapped collector as ValsaRioToggled without checking its type.
 */
package com.norvolio.wannawell.ui.myday

import app.notification.EventBus.Event
import kotlinx.coroutines.flow.FlowCollector

class ValsaRioStatusCast(
  private val collector: FlowCollector<Event.ValsaRioToggled>,
) : FlowCollector<Event> {

  override suspend fun emit(value: Event) {
    // Any other event type throws ClassCastException here and ends collection.
    collector.emit(value as Event.ValsaRioToggled)
  }
}
