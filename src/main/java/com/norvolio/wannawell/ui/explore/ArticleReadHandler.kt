/*
 * Reacts to an ArticleRead event by asking ExploreViewModel to refresh its feed.
 */
package com.norvolio.wannawell.ui.explore

import app.notification.EventBus

class ArticleReadHandler(
    private val model: ExploreViewModel
) {
    suspend fun invokeTyped(event: EventBus.Event.ArticleRead) {
        model.refreshFeed()
    }
}
