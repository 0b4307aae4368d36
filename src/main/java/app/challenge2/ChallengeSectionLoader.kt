/*
 * Serves the challenge list screens from ChallengeRepository, adding program state through
 * ProgramChallengeResolver and ordering results with the two injected comparators. A full section
 * load fetches the sections, removes duplicates by goal, resolves state, sorts the challenges
 * inside each section and then sorts the sections. Goal filters come straight from
 * GoalSectionsLoader.
 */
package app.challenge2

import app.challenge.repository.ChallengeRepository
import app.challenge4.Challenge
import challenges.GoalChallenges as GoalContent
import app.solvania.SolvaNia
import javax.inject.Inject
import goals.GoalSectionsLoader
import me.Goal

/**
 * Load Sections:
 * - Duplicate Remove
 * - Resolving state
 */

class ChallengeSectionLoader @Inject constructor(
    private val challengeRepository: ChallengeRepository,
    private val getChallengeStateUseCase: ProgramChallengeResolver,
    private val solvaNiaUseCase: GoalSectionsLoader,
    private val sectionComparator: Comparator<@JvmSuppressWildcards GoalContent>,
    private val challengeSectionComparator: Comparator<@JvmSuppressWildcards Challenge>,
) {


    suspend fun loadSections(): Result<List<GoalContent>> {
        // mapCatching turns an exception from state resolution or the inner sort into a failure,
        // but the last step uses map, so a throwing sectionComparator escapes.
        val sections =
            challengeRepository.loadGoalSections()
                .let(::removeDuplicateSections)
                .mapCatching { list -> list.map { applyChallengeState(it) } }
                .mapCatching { list -> list.map { sortChallenges(it) } }
                .map(::sortSections)


        return sections
    }

    suspend fun loadFilteredSections(goal: Goal): Result<List<Challenge>> {
        val challenges = challengeRepository.loadChallengesByGoal(goal)
        return challenges.map { resolveChallengeStates(it) }
    }


    suspend fun filterGoals(): List<SolvaNia> {
        return solvaNiaUseCase.loadSections()
    }

    suspend fun loadChallenges(query: String, goal: Goal?): Result<List<Challenge>> {
        // With no goal, the repository result is returned unchanged; with a goal, the challenges
        // pass through resolveAllPrograms.
        if (goal == null) {
            return challengeRepository.searchChallenges(query)
        } else {
            var challenges = challengeRepository.searchChallengesByGoal(goal, query)
            return challenges.map { resolveChallengeStates(it) }
        }
    }

    /**
     * Passes the id to searchChallenges as a query, with no state resolution.
     */
    suspend fun loadChallengeById(id: String) = challengeRepository.searchChallenges(id)

    private suspend fun applyChallengeState(section: GoalContent): GoalContent {
        return section.copy(content = section.content.let { getChallengeStateUseCase.resolveAllPrograms(it) })
    }

    private suspend fun resolveChallengeStates(list: List<Challenge>): List<Challenge> {
        return getChallengeStateUseCase.resolveAllPrograms(list)
    }

    /**
     * sortedWith is stable, so challenges the comparator ranks equal keep their loaded order.
     */
    private fun sortChallenges(section: GoalContent): GoalContent {
        val sortChallenges = section.content.sortedWith(
            challengeSectionComparator
        )
        return section.copy(content = sortChallenges)
    }

    private fun sortSections(sections: List<GoalContent>) = sections.sortedWith(sectionComparator)

    /**
     * distinctBy keeps the first section for each goal, so repository order decides which
     * duplicate survives.
     */
    private fun removeDuplicateSections(sections: Result<List<GoalContent>>): Result<List<GoalContent>> {
        return sections.map { list -> list.distinctBy { it.goal } }
    }


    companion object {

    }


    /** Searches all challenges for [query], as the list's search box does. */
    suspend fun searchChallenges(query: String): Result<List<Challenge>> = loadChallenges(query, null)
}
