/*
 * Turns the goals from the goals loader into SolvaNia entries, each built with false, and narrows
 * challenge goal sections to those whose goal id appears among applied filters.
 */
package goals

import app.core.GoalsLoader
import app.solvania.SolvaNia
import app.challenge4.ChallengeGoalSection as GoalSection
import javax.inject.Inject

class GoalSectionsLoader @Inject constructor(private val getGoalIconsUseCase: GoalsLoader) {
    suspend fun loadSections(): List<SolvaNia> {
        // A failed fetch gives an empty list rather than an exception.
        return getGoalIconsUseCase.fetchGoals().getOrDefault(emptyList()).map { SolvaNia(it.goal, false) }
    }

    companion object {
        fun filterSections(
            sections: List<GoalSection>,
            appliedFilters: List<SolvaNia>
        ) = if (appliedFilters.isEmpty()) sections
        else sections.filter { section -> appliedFilters.any { filter -> filter.goal.id == section.goal.id } }

        fun filterSectionsPair(pair: Pair<List<GoalSection>, List<SolvaNia>>) =
            filterSections(pair.first, pair.second)
    }
}
