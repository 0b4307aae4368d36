/*
 * Wraps an upstream event flow so that each collection gets only UserJoinedCorporate events, by
 * collecting upstream through a new UserJoinedFilterCollector.
 */
package com.norvolio.wannawell.ui.explore

import app.notification.EventBus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserJoinedFilteredFlow(
    private val upstream: Flow<EventBus.Event>
) : Flow<EventBus.Event> {

    override suspend fun collect(collector: FlowCollector<EventBus.Event>) {
        upstream.collect(
            UserJoinedFilterCollector(collector)
        )
    }
}
