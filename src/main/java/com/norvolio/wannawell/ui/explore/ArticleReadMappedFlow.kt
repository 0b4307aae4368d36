/*
 * Presents an upstream EventBus flow as a flow typed ArticleRead by casting each event, so the
 * upstream must emit only ArticleRead or collection fails.
 */
package com.norvolio.wannawell.ui.explore

import app.notification.EventBus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArticleReadMappedFlow(
    private val upstream: Flow<EventBus.Event>
) : Flow<EventBus.Event.ArticleRead> {

    override suspend fun collect(collector: FlowCollector<EventBus.Event.ArticleRead>) {
        upstream.collect(
            ArticleReadMapCollector(collector)
        )
    }
}
