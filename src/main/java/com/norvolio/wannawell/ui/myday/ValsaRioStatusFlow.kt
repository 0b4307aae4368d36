package com.norvolio.wannawell.ui.myday

import app.notification.EventBus.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ValsaRioStatusFlow(
  private val source: Flow<Event>,
) : Flow<Event.ValsaRioToggled> {

  override suspend fun collect(collector: FlowCollector<Event.ValsaRioToggled>) {
    // Each collect starts a new collection of source, forwarding only ValsaRioToggled
    // events.
    source.collect(ValsaRioStatusFilter(collector))
  }
}
