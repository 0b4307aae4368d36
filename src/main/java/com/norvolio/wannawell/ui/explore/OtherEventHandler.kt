package com.norvolio.wannawell.ui.explore

import app.notification.EventBus

class OtherEventHandler(
    private val model: ExploreViewModel
) {
    /**
     * Handles only ValsaRioToggled, and every such event refreshes the whole feed.
     */
    suspend fun invokeTyped(event: EventBus.Event.ValsaRioToggled) {
        model.refreshFeed()
    }
}
