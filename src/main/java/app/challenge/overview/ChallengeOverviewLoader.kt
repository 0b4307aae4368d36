/*
 * Builds the suggested-challenges overview by fetching challenges, mini challenges and programs
 * from three repositories, passing each list through the resolver and packing the three results
 * into one SuggestedChallenges. A failed fetch gives an empty section instead of failing the whole
 * load.
 */
package app.challenge.overview

import javax.inject.Inject
import app.challenge.data.ValsaRioRepository
import app.challenge.repository.ChallengeRepository
import app.challenge.sync.ProgramsRepository
import app.challenge2.ProgramChallengeResolver
import app.challenge4.Program
import app.challenge4.SuggestedChallenges

class ChallengeOverviewLoader @Inject constructor(
    private val challengeRepository: ChallengeRepository,
    private val valsaRioRepository: ValsaRioRepository,
    private val getChallengeStateUseCase: ProgramChallengeResolver,
    private val programsRepository: ProgramsRepository,
) {

    /**
     * The three fetches run one after another in this coroutine, so the total wait is the sum of
     * all three, and each returns an already resolved list.
     */
    suspend fun loadOverview(): SuggestedChallenges {
        val majorDeferred = fetchChallenges()
        val minorDeferred = fetchMiniChallenges()
        val premiumDeferred = fetchPrograms()

        return SuggestedChallenges(
            majorChallenges = majorDeferred,
            minorChallenges = minorDeferred,
            programs = premiumDeferred,
        )
    }

    /**
     * Only the challenge repository is synced here; mini challenges and programs are not refreshed
     * by this call.
     */
    suspend fun refresh() {
        challengeRepository.sync()
    }

    // A failed load is treated as an empty list.
    private suspend fun fetchChallenges() =
        challengeRepository.getChallenges()
            .getOrDefault(emptyList())
            .let { getChallengeStateUseCase.resolveProgramList(it) }

    private suspend fun fetchMiniChallenges() =
        valsaRioRepository.getMiniChallenges()
            .getOrDefault(emptyList())
            .let { getChallengeStateUseCase.resolveMiniProgramList(it) }

    /**
     * Any element returned by markProgramStates that is not a Program is dropped, so this section
     * holds only Program instances.
     */
    private suspend fun fetchPrograms() =
        programsRepository.getPrograms()
            .getOrDefault(emptyList())
            .let { getChallengeStateUseCase.markProgramStates(it).filterIsInstance<Program>() }

}
