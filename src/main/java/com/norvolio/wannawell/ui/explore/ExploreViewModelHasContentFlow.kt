package com.norvolio.wannawell.ui.explore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each emitted ExploreUIModel to its hasContent() flag.
class ExploreViewModelHasContentFlow(private val upstream: Flow<ExploreUIModel>) :
    Flow<Boolean> {
    /**
     * Each collect re-collects upstream, and equal consecutive flags are all forwarded.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ExploreViewModelHasContentCollector(collector))
    }
}
