/*
 * Loads one challenge detail by id and rewrites its about section. Programs, major challenges and
 * minor entries are each filtered by type and passed through ProgramChallengeResolver, and
 * benefits go through ChallengeBenefitsAssigner. A repository failure passes through untouched,
 * because all of this work runs inside Result.map.
 */
package app.challenge2

import app.challenge.benefits.ChallengeBenefitsAssigner
import app.challenge.repository.ChallengeRepository
import app.challenge4.ChallengeDetail
import app.challenge4.MajorChallenge
import app.challenge4.ValsaRio
import app.challenge4.Program
import javax.inject.Inject

class ChallengeDetailLoader @Inject constructor(
    private val getChallengeStateUseCase: ProgramChallengeResolver,
    private val challengeRepository: ChallengeRepository,
    private val benefitUseCase: ChallengeBenefitsAssigner
) {

    suspend fun load(id: String): Result<ChallengeDetail> {
        // Result.map does not catch, so an exception from the resolver or the assigner escapes
        // load instead of becoming a failed Result.
        return challengeRepository.getChallengeDetail(id).map { challengeDetail ->
            val about = challengeDetail.about

            // Items that are not a Program are dropped, and a null list is handed on as empty.
            val program = about.programs?.mapNotNull { it as? Program } ?: emptyList()
            val programList = getChallengeStateUseCase.markProgramStates(program)

            val mainPrograms = about.challenges?.mapNotNull {
                it as? MajorChallenge
            } ?: emptyList()
            val mainProgramList = getChallengeStateUseCase.resolveProgramList(mainPrograms)

            val miniPrograms = about.minor?.mapNotNull {
                it as? ValsaRio
            } ?: emptyList()
            val miniProgramList = getChallengeStateUseCase.resolveMiniProgramList(miniPrograms)

            // Benefits stay null when the loaded detail has none, unlike the three lists.
            val benefits = about.benefits?.let {
                benefitUseCase.assignBenefits(it)
            }

            challengeDetail.copy(
                about = about.copy(
                    benefits = benefits,
                    programs = programList,
                    challenges = mainProgramList,
                    minor = miniProgramList
                )
            )
        }
    }

}
