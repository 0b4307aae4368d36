package com.norvolio.wannawell.ui.explore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ValsaRioStatusFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(
        collector: FlowCollector<Any?>
    ) {
        // Every upstream value must be a ValsaRioToggled event, or collection throws.
        flow.collect(ValsaRioStatusCollector(collector))
    }
}
