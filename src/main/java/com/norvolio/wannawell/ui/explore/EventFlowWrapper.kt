/*
 * Wraps an event flow so each collection passes every upstream event through an
 * OtherEventFilterCollector around the caller's collector.
 */
package com.norvolio.wannawell.ui.explore

import app.notification.EventBus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventFlowWrapper(private val flow: Flow<EventBus.Event>) : Flow<Any?> {
    override suspend fun collect(
        collector: FlowCollector<Any?>
    ) {
        flow.collect(OtherEventFilterCollector(collector))
    }
}
