/*
 * Passes PremiumUpdate events downstream and silently drops every other value, including null,
 * instead of throwing like the casting collector.
 */
package com.norvolio.wannawell.ui.explore

import app.notification.EventBus
import kotlinx.coroutines.flow.FlowCollector

class PremiumUpdateFilterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as? EventBus.Event.PremiumUpdate)?.run {
            downstream.emit(this)
        }
    }
}
