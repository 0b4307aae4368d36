/*
 * Presents an upstream EventBus flow as a flow typed GoalsUpdated by casting each event, so the
 * upstream must emit only GoalsUpdated or collection fails.
 */
package com.norvolio.wannawell.ui.explore

import app.notification.EventBus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GoalsUpdatedMappedFlow(
    private val upstream: Flow<EventBus.Event>
) : Flow<EventBus.Event.GoalsUpdated> {

    override suspend fun collect(collector: FlowCollector<EventBus.Event.GoalsUpdated>) {
        upstream.collect(
            GoalsUpdatedMapCollector(collector)
        )
    }
}
