package com.norvolio.wannawell.ui.explore

import app.notification.EventBus

// Reloads the explore feed whenever a premium update event arrives.
class PremiumUpdateRefresh(private val model: ExploreViewModel) {
    suspend fun handlePremiumUpdate(value: EventBus.Event.PremiumUpdate) {
        // The event's contents are ignored; every premium update reloads the whole feed.
        model.refreshFeed()
    }
}
