/*
 * Casts every value to ValsaRioToggled before forwarding it, so any other event or null ends
 * collection with an exception.
 */
package com.norvolio.wannawell.ui.explore

import app.notification.EventBus
import kotlinx.coroutines.flow.FlowCollector

class ValsaRioStatusCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value as EventBus.Event.ValsaRioToggled)
    }
}
