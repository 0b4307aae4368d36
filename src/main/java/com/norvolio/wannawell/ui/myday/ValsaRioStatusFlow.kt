package com.norvolio.wannawell.ui.myday

import app.notification.EventBus.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ValsaRioStatusFlow(
  private val source: Flow<Event>,
) : Flow<Event.ValsaRioStatusChanged> {

  override suspend fun collect(collector: FlowCollector<Event.ValsaRioStatusChanged>) {
    // Each collect starts a new collection of source, forwarding only ValsaRioStatusChanged
    // events.
    source.collect(ValsaRioStatusFilter(collector))
  }
}
