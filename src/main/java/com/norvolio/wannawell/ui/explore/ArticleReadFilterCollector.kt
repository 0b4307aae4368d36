/*
 * Forwards only ArticleRead events from a stream of EventBus events to the wrapped collector and
 * drops every other subtype.
 */
package com.norvolio.wannawell.ui.explore

import app.notification.EventBus
import kotlinx.coroutines.flow.FlowCollector

class ArticleReadFilterCollector(
    private val collector: FlowCollector<EventBus.Event>
) : FlowCollector<EventBus.Event> {

    override suspend fun emit(value: EventBus.Event) {
        if (value is EventBus.Event.ArticleRead) {
            collector.emit(value)
        }
    }
}
