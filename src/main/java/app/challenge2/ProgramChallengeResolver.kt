/*
 * Assigns a ChallengeState to challenges and programs by checking their ids against active and
 * suggested id lists and the user's goals. The public methods fetch the id lists once per call,
 * then run each element through a per-type resolver that returns a state-updated copy. The
 * resolvers check conditions in a fixed order and stop at the first match, so earlier checks win.
 * Every public method returns a fresh list whose length matches its input.
 */
package app.challenge2

import app.challenge.data.ValsaRioRepository
import app.challenge.repository.ChallengeRepository
import app.challenge.sync.ProgramsRepository
import app.challenge4.Challenge
import app.challenge4.ChallengeState
import app.challenge4.MajorChallenge
import app.challenge4.ValsaRio
import app.challenge4.Program
import app.extensions.orFalse
import app.profile.ProfileViewModel2

class ProgramChallengeResolver(
    private val challengeRepository: ChallengeRepository,
    private val programsRepository: ProgramsRepository,
    private val userProfileUseCase: ProfileViewModel2,
    private val valsaRioRepository: ValsaRioRepository,
) {
    private fun <T> copyList(list: List<T>): List<T> = list.toMutableList()

    /**
     * Precedence is active, featured, suggested, goal-related, premium, then free. For example, a
     * program that is both featured and listed in ids2 ends up FeaturedState.
     */
    private suspend fun resolveProgram2(
        programIds: List<String>,
        program: MajorChallenge,
        ids2: List<String>
    ): Challenge {
        //Check if program is active
        if (programIds.contains(program.id)) return program.copy(state = ChallengeState.ActiveState)
        if (program.isFeatured) return program.copy(state = ChallengeState.FeaturedState)
        // if program is in suggested challenge categories
        if (ids2.contains(program.id)) return program.copy(state = ChallengeState.SuggestedState)
        // if program is related to the user's goals
        val ids = fetchUserIds()
        if (ids.any { program.getGoalContents().contains(it).orFalse() }) {
            return program.copy(state = ChallengeState.SuggestedState)
        }

        if (program.isPremium()) return program.copy(state = ChallengeState.PremiumState)
        return program.copy(state = ChallengeState.FreeState)
    }

    /**
     * Unlike resolveProgram2, there is no featured or premium step, so any challenge that matches
     * nothing becomes FreeState.
     */
    private suspend fun resolveMiniProgram(
        programIds: List<String>,
        challenge: ValsaRio,
        ids2: List<String>
    ): Challenge {
        //Check if program is active
        if (programIds.contains(challenge.id)) return challenge.copy(state = ChallengeState.ActiveState)
        // if program is in suggested challenge categories
        if (ids2.contains(challenge.id)) return challenge.copy(state = ChallengeState.SuggestedState)
        // if program is related to the user's goals
        val ids = fetchUserIds()
        if (ids.any { challenge.getGoalList().contains(it).orFalse() }) {
            return challenge.copy(state = ChallengeState.SuggestedState)
        }

        return challenge.copy(state = ChallengeState.FreeState)
    }

    /**
     * Not suspending, and there are no suggested-id or goal checks, so no profile sync happens
     * here.
     */
    private fun resolveSimpleProgram(programIds: List<String>, program: Program): Program {
        if (programIds.contains(program.id)) return program.copy(state = ChallengeState.ActiveState)

        if (program.isFeatured()) return program.copy(state = ChallengeState.FeaturedState)

        if (program.isPremium()) return program.copy(state = ChallengeState.PremiumState)
        return program.copy(state = ChallengeState.FreeState)
    }

    /**
     * noCache = true asks the profile source for fresh data rather than a cached copy; only the
     * ids of the returned items are kept.
     */
    private suspend fun fetchUserIds(): List<String> =
        userProfileUseCase.sync(noCache = true).map { it.id }

    suspend fun resolveAllPrograms(challenges: List<Challenge>): List<Challenge> {
        // All id lists are fetched once before the loop and shared by every element.
        val activeChallengeIds = challengeRepository.getActiveChallengeIds()
        val suggestedChallengeIds = challengeRepository.getSuggestedChallengeIds()
        val activeProgramIds = programsRepository.getActiveProgramIds()
        // ValsaRio items are matched against their own active-id list, while suggested ids come
        // from the challenge repository for both ValsaRio and MajorChallenge.
        val miniActiveProgramIds = valsaRioRepository.getActiveValsaRioIds()
        val challengesCopy = challenges.toMutableList()

        // Writing back by index keeps output order and length equal to the input. Any other
        // Challenge subtype keeps the state it came with.
        challenges.forEachIndexed { index, challenge ->
            challengesCopy[index] = when (challenge) {
                is MajorChallenge -> resolveProgram2(
                    activeChallengeIds,
                    challenge,
                    suggestedChallengeIds
                )

                is ValsaRio -> resolveMiniProgram(
                    miniActiveProgramIds,
                    challenge,
                    suggestedChallengeIds
                )

                is Program -> {
                    resolveSimpleProgram(
                        activeProgramIds,
                        challenge
                    )
                }

                else -> challenge
            }
        }
        // copyList hands back a new list, so later writes to challengesCopy cannot change what the
        // caller received.
        return copyList(challengesCopy)
    }

    /**
     * Resolves the state of each major challenge.
     */
    suspend fun resolveProgramList(programs: List<MajorChallenge>): List<Challenge> {
        // An empty input still fetches both id lists and returns an empty list.
        val activeChallengeIds = challengeRepository.getActiveChallengeIds()
        val suggestedChallengeIds = challengeRepository.getSuggestedChallengeIds()
        val programsCopy = mutableListOf<Challenge>()

        // Elements are resolved one at a time, so output order follows input order.
        programs.forEach { program ->
            programsCopy.add(
                resolveProgram2(
                    activeChallengeIds,
                    program,
                    suggestedChallengeIds
                )
            )
        }
        return copyList(programsCopy)
    }

    suspend fun resolveMiniProgramList(challenges: List<ValsaRio>): List<Challenge> {
        // Active ids come from the ValsaRio repository, not from the challenge repository used by
        // resolveProgramList.
        val activeProgramIds = valsaRioRepository.getActiveValsaRioIds()
        val suggestedChallengeIds = challengeRepository.getSuggestedChallengeIds()
        val challengesCopy = mutableListOf<Challenge>()

        challenges.forEach { challenge ->
            challengesCopy.add(
                resolveMiniProgram(
                    activeProgramIds,
                    challenge,
                    suggestedChallengeIds
                )
            )
        }
        return copyList(challengesCopy)
    }

    /**
     * Non-suspending, and it only reads active program ids. For example, with active ids ["a"],
     * programs a and b give ActiveState for a and Featured, Premium or Free for b.
     */
    fun markProgramStates(programs: List<Program>): List<Challenge> {
        val activeIds = programsRepository.getActiveProgramIds()
        val programsCopy = programs.toMutableList()

        programs.forEachIndexed { index, program ->
            programsCopy[index] = resolveSimpleProgram(activeIds, program)
        }
        // The returned list has the same length and order as programs.
        return copyList(programsCopy)
    }

}
