/*
 * Reacts to a GoalsUpdated event by asking ExploreViewModel to refresh its feed.
 */
package com.norvolio.wannawell.ui.explore

import app.notification.EventBus

class GoalsUpdatedHandler(
    private val model: ExploreViewModel
) {
    suspend fun invokeTyped(event: EventBus.Event.GoalsUpdated) {
        model.refreshFeed()
    }
}
