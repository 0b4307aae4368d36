/*
 * Reacts to a UserJoinedCorporate event by asking ExploreViewModel to refresh its whole feed.
 */
package com.norvolio.wannawell.ui.explore

import app.notification.EventBus

class UserJoinedHandler(
    private val model: ExploreViewModel
) {
    suspend fun invokeTyped(event: EventBus.Event.UserJoinedCorporate) {
        model.refreshFeed()
    }
}
