/*
 * Forwards each value downstream after casting it to RecipeCompleted, so any other value, null
 * included, throws.
 */
package com.norvolio.wannawell.ui.explore

import app.notification.EventBus
import kotlinx.coroutines.flow.FlowCollector

class RecipeCompletedCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value as EventBus.Event.RecipeCompleted)
    }
}
