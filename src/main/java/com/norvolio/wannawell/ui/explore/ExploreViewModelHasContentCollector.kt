/*
 * Adapts a Boolean collector to receive ExploreUIModel values, forwarding each model's
 * hasContent() result downstream in order.
 */
package com.norvolio.wannawell.ui.explore

import kotlinx.coroutines.flow.FlowCollector

class ExploreViewModelHasContentCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<ExploreUIModel> {
    override suspend fun emit(value: ExploreUIModel) = value.hasContent().let { hasContent ->
        collector.emit(hasContent)
    }
}
