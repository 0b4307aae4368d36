/*
 * Bundles five injected dependencies into one data class, so a consumer receives them through a
 * single parameter; equality and copy cover all five.
 */
package app.core

import analytics.AnalyticsEventTracker
import app.challenge.overview.ChallengeOverviewLoader
import app.mood.HomeViewModel
import app.profile.UserPremiumUseCase
import challenges.ChallengeSync
import javax.inject.Inject

data class ExploreUseCaseGroup @Inject constructor(
    val moodToolbarUseCase: HomeViewModel,
    val sendAnalyticEventUseCase: AnalyticsEventTracker,
    val userPremiumUseCase: UserPremiumUseCase,
    val challengeProgressUseCase: ChallengeSync,
    val suggestedChallengesUseCase: ChallengeOverviewLoader,
)
