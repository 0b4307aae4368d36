/*
 * Fetches a completion result, publishes any earned badge, then pushes that completion (or null
 * when the fetch failed) into a channel exposed as a flow.
 */
package app.challenge2

import app.challenge.repository.ChallengeRepository
import badge.events.BadgeAwarder
import domain.completion.CompletionModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import javax.inject.Inject

class BadgeEarnCoordinator @Inject constructor(
    private val challengeRepository: ChallengeRepository,
    private val badgeEarnUseCase: BadgeAwarder
) {
    /**
     * Default rendezvous channel: each send in awardBadges suspends until a collector of getBadges
     * takes the value, and each value reaches only one collector.
     */
    private val badgeEventFlow: Channel<CompletionModel?> = Channel()
    private val badges: Flow<CompletionModel?> = badgeEventFlow.receiveAsFlow()

    fun getBadges(): Flow<CompletionModel?> = badges

    suspend fun awardBadges(): Result<CompletionModel> {
        val result = challengeRepository.fetchCompletion()
        val badge = result.getOrNull()?.earnedBadge
        badge?.also {
            badgeEarnUseCase.publishBadge(it)
        }
        badgeEventFlow.send(result.getOrNull())
        return result
    }
}
