/*
 * Wraps a flow whose values must all be PremiumUpdate events; collection throws on the first other
 * value.
 */
package com.norvolio.wannawell.ui.explore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PremiumUpdateFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(
        collector: FlowCollector<Any?>
    ) {
        flow.collect(PremiumUpdateCollector(collector))
    }
}
