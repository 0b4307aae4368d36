package com.norvolio.wannawell.ui.explore

import app.notification.EventBus
import kotlinx.coroutines.flow.FlowCollector

class OtherEventFilterCollector(
    private val collector: FlowCollector<EventBus.Event>
) : FlowCollector<EventBus.Event> {

    override suspend fun emit(value: EventBus.Event) {
        // Passes on only ValsaRioToggled and drops every other event type.
        if (value is EventBus.Event.ValsaRioToggled) {
            collector.emit(value)
        }
    }
}
