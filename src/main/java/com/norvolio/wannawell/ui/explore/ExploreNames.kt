package com.norvolio.wannawell.ui.explore

import app.content.Tier
import app.home.ui.ToolbarModel
import app.mood.HomeViewModel
import app.notification.EventBus
import app.profile.UserPremiumUseCase
import challenges.ChallengeSync
import kotlinx.coroutines.flow.Flow

/**
 * The names ExploreViewModel gives to what stands elsewhere under other names.
 */

/** A section's content: programs, section items or the One Life content. */
typealias ExploreUIItem = Any?

/** The events on which Explore reloads, under the EventBus names. */
typealias ArticleReadEvent = EventBus.Event.ArticleRead
typealias GoalsUpdatedEvent = EventBus.Event.GoalsUpdated
typealias PremiumAccessGrantedEvent = EventBus.Event.PremiumUpdate
typealias RecipeCompletedEvent = EventBus.Event.RecipeCompleted

/** The toolbar: today's mood, the user's name and the avatar. */
internal fun HomeViewModel.getDailyMood(): Flow<ToolbarModel> = profileState

internal fun HomeViewModel.getProfile(): Flow<ToolbarModel> = profileState

internal fun EventBus.observeEvents(): Flow<EventBus.Event> = events

internal fun ChallengeSync.hasChallengeType(challengeId: String, type: Tier) =
    isChallengeAvailable(challengeId, type)

internal fun UserPremiumUseCase.isPremium() = hasPremiumAccess()
