/*
 * Narrows each incoming EventBus event to ArticleRead with a plain cast, so any other subtype
 * throws ClassCastException instead of being skipped.
 */
package com.norvolio.wannawell.ui.explore

import app.notification.EventBus
import kotlinx.coroutines.flow.FlowCollector

class ArticleReadMapCollector(
    private val collector: FlowCollector<EventBus.Event.ArticleRead>
) : FlowCollector<EventBus.Event> {

    override suspend fun emit(value: EventBus.Event) {

        collector.emit(
            value as EventBus.Event.ArticleRead
        )
    }
}
