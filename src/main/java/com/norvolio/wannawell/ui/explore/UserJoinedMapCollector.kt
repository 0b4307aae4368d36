/*
 * Narrows each incoming EventBus event to UserJoinedCorporate with a plain cast, so any other
 * subtype throws ClassCastException instead of being skipped.
 */
package com.norvolio.wannawell.ui.explore

import app.notification.EventBus
import kotlinx.coroutines.flow.FlowCollector

class UserJoinedMapCollector(
    private val collector: FlowCollector<EventBus.Event.UserJoinedCorporate>
) : FlowCollector<EventBus.Event> {

    override suspend fun emit(value: EventBus.Event) {

        collector.emit(
            value as EventBus.Event.UserJoinedCorporate
        )
    }
}
