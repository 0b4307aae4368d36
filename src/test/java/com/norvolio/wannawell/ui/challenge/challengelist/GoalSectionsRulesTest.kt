/*
 * Checks GoalSectionsLoader.filterSections and GoalChallengeComparator on plain goals with empty
 * content lists. An empty filter list returns the sections unchanged, and one selected SolvaNia
 * keeps only its goal's section. Sorting puts GoalCategory.Corporate goals first and the rest
 * after them, each group ordered by name.
 */
package com.norvolio.wannawell.ui.challenge.challengelist

import app.challenge2.GoalChallengeComparator
import app.challenge4.GoalContent
import app.challenge4.GoalSection
import app.goal.Goal
import app.home.ui.SectionListItem
import app.goalmodel.GoalCategory
import app.solvania.SolvaNia
import goals.GoalSectionsLoader
import org.junit.Assert.assertEquals
import org.junit.Test

/** The challenge list's goal sections: which pass the goal filters, and their order. */
class GoalSectionsRulesTest {

    /**
     * The last two goals pass GoalCategory.Corporate and the first two leave the category out; the
     * order tests rely on that split.
     */
    private val sleep = Goal("g1", "Sleep", "Sleep")
    private val food = Goal("g2", "Food", "Food")
    private val work = Goal("g3", "Work", "Work", GoalCategory.Corporate)
    private val team = Goal("g4", "Team", "Team", GoalCategory.Corporate)

    @Test
    fun withoutFiltersEverySectionShowsAndWithOneOnlyItsGoal() {
        val sections = listOf(GoalSection<SectionListItem>(sleep, emptyList()), GoalSection<SectionListItem>(food, emptyList()))
        assertEquals(sections, GoalSectionsLoader.filterSections(sections, emptyList()))
        // With its flag true, food is the only selected goal, so only the second section comes
        // back.
        assertEquals(listOf(sections[1]), GoalSectionsLoader.filterSections(sections, listOf(SolvaNia(food, true))))
    }

    @Test
    fun theCorporateGoalLeadsAndTheOthersFollowByName() {
        val sections = listOf(sleep, work, food).map { GoalContent<app.challenge4.Challenge>(it, emptyList()) }
        // Trace: work is Corporate, so it leads; then Food sorts before Sleep by name.
        assertEquals(listOf(work, food, sleep), sections.sortedWith(GoalChallengeComparator()).map { it.goal })
    }

    @Test
    fun twoCorporateGoalsLeadByName() {
        val sections = listOf(team, work, sleep, food).map { GoalContent<app.challenge4.Challenge>(it, emptyList()) }
        assertEquals(listOf(team, work, food, sleep), sections.sortedWith(GoalChallengeComparator()).map { it.goal })
    }
}
