/*
 * Presents an upstream EventBus flow as a flow typed UserJoinedCorporate by casting each event, so
 * the upstream must emit only UserJoinedCorporate or collection fails.
 */
package com.norvolio.wannawell.ui.explore

import app.notification.EventBus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserJoinedMappedFlow(
    private val upstream: Flow<EventBus.Event>
) : Flow<EventBus.Event.UserJoinedCorporate> {

    override suspend fun collect(collector: FlowCollector<EventBus.Event.UserJoinedCorporate>) {
        upstream.collect(
            UserJoinedMapCollector(collector)
        )
    }
}
