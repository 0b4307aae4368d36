package com.norvolio.wannawell.ui.explore

import app.notification.EventBus

// Reloads the explore feed whenever a recipe is completed.
class RecipeCompletedRefresh(private val model: ExploreViewModel) {
    suspend fun handleRecipeCompleted(value: EventBus.Event.RecipeCompleted) {
        // The event's contents are ignored; every completed recipe reloads the whole feed.
        model.refreshFeed()
    }
}
