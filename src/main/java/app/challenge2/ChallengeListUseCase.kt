/*
 * Loads all challenges from the repository and, only on success, hands the list to the program
 * resolver; a failed load passes through unchanged.
 */
package app.challenge2

import app.challenge.repository.ChallengeRepository
import app.challenge4.Challenge

class ChallengeListUseCase(
    private val challengeRepository: ChallengeRepository,
    private val challengeStateUseCase: ProgramChallengeResolver,
) {
    suspend fun loadChallengeStates(): Result<List<Challenge>> =
        challengeRepository.loadChallenges()
            .map { challengeStateUseCase.resolveAllPrograms(it) }
}
