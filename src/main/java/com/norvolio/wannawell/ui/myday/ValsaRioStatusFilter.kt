/*
 * Forwards only ValsaRioToggled events to the wrapped collector, dropping every other event type
 * without error or notice.
 */
package com.norvolio.wannawell.ui.myday

import app.notification.EventBus.Event
import kotlinx.coroutines.flow.FlowCollector

class ValsaRioStatusFilter(
  private val collector: FlowCollector<Event.ValsaRioToggled>,
) : FlowCollector<Event> {

  override suspend fun emit(value: Event) {
    if (value is Event.ValsaRioToggled) collector.emit(value)
  }
}
