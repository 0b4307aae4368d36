package com.norvolio.wannawell.ui.myday

import app.notification.EventBus.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ValsaRioStatusCastFlow(
  private val source: Flow<Event>,
) : Flow<Event.ValsaRioToggled> {

  override suspend fun collect(collector: FlowCollector<Event.ValsaRioToggled>) {
    // Precondition: source emits only ValsaRioToggled. Any other event fails the cast
    // and ends collection.
    source.collect(ValsaRioStatusCast(collector))
  }
}
