/*
 * Narrows each incoming EventBus event to GoalsUpdated with a plain cast, so any other subtype
 * throws ClassCastException instead of being skipped.
 */
package com.norvolio.wannawell.ui.explore

import app.notification.EventBus
import kotlinx.coroutines.flow.FlowCollector

class GoalsUpdatedMapCollector(
    private val collector: FlowCollector<EventBus.Event.GoalsUpdated>
) : FlowCollector<EventBus.Event> {

    override suspend fun emit(value: EventBus.Event) {

        collector.emit(
            value as EventBus.Event.GoalsUpdated
        )
    }
}
