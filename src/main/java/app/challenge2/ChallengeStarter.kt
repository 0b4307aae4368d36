/*
 * Starts a challenge by marking it as favorite in the repository, which only the Major tier
 * supports; every other tier yields a failure. A successful change is announced on the event bus
 * through this starter's own publisher.
 */
package app.challenge2

import app.challenge.repository.ChallengeRepository
import app.content.Target
import app.content.Tier
import app.notification.EventBus
import app.notification.createPublisher

class ChallengeStarter(
    private val challengeRepository: ChallengeRepository,
    private val eventBus: EventBus,
) {
    private val eventSender: EventBus.Publisher = createPublisher()

    suspend fun startChallenge(challengeId: String, tier: Tier): Result<Unit> {
        return when (tier) {
            Tier.Major -> challengeRepository.setFavorite(challengeId)
            // Rejected tiers return failure before the event step, so no event is sent for them.
            Tier.Mini -> Result.failure(IllegalArgumentException("Mini challenge is not supported"))
            is Target.ItemTarget -> Result.failure(IllegalArgumentException("Program challenge is not supported"))
            is Target.GroupTarget -> Result.failure(IllegalArgumentException("Serial challenge is not supported"))
        }
            .onSuccess { eventBus.send(EventBus.Event.ChallengeFavoriteChanged(eventSender, challengeId)) }
    }
}
