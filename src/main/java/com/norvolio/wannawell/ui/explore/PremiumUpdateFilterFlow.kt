/*
 * Wraps a flow so that collecting it forwards only PremiumUpdate events, each value screened by
 * PremiumUpdateFilterCollector.
 */
package com.norvolio.wannawell.ui.explore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PremiumUpdateFilterFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(
        collector: FlowCollector<Any?>
    ) {
        flow.collect(PremiumUpdateFilterCollector(collector))
    }
}
