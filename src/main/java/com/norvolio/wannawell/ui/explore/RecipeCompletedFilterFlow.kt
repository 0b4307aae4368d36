/*
 * Wraps a flow so that collecting it forwards only RecipeCompleted events, each value screened by
 * RecipeCompletedFilterCollector.
 */
package com.norvolio.wannawell.ui.explore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecipeCompletedFilterFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(
        collector: FlowCollector<Any?>
    ) {
        flow.collect(RecipeCompletedFilterCollector(collector))
    }
}
