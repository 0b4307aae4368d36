/*
 * Manages goal selection under a cap of three selected goals in the Other category. loadGoalStates
 * marks goals Selected when their type is in the profile's synced list, then recomputes every
 * state. onGoalToggled either rejects the toggle with a message or flips the goal, and always
 * recomputes states on the result. computeSelectionFlags derives bottom sheet visibility and a
 * message from the same count.
 */
package goals

import app.core.GoalsLoader
import app.extensions.notContains
import app.profile.ProfileViewModel2
import app.goalmodel.AboutChallenge
import app.goalmodel.Goal2
import app.goalmodel.GoalCategory
import app.goalmodel.GoalItem
import app.goalmodel.GoalSelectionMessage
import app.goalmodel.GoalState
import javax.inject.Inject

class GoalSelector @Inject constructor(
    private val userProfileUseCase: ProfileViewModel2,
    private val getGoalIconsUseCase: GoalsLoader
) {
    fun computeSelectionFlags(goals: List<GoalItem>): Pair<Boolean, GoalSelectionMessage?> {
        val selectedGoals = goals.filter { it.state == GoalState.Selected }
        // The strict check means exactly three Other selections still counts as within the limit
        // here, so the sheet shows; four does not.
        val exceededLimit = exceedsSelectionLimit(goals, false)
        val isBottomSheetStateVisible = selectedGoals.isNotEmpty() && !exceededLimit
        return isBottomSheetStateVisible to when {
            exceededLimit -> GoalSelectionMessage.BadgesFragment
            selectedGoals.isEmpty() -> GoalSelectionMessage.BaseFragment
            else -> null
        }
    }

    fun onGoalToggled(
        toggledGoal: GoalItem,
        goalList: List<GoalItem>
    ): AboutChallenge = withUpdatedGoals(
        when {
            // Rejections return the list unchanged. A missing goal gets no message, while a
            // disabled goal or an unselected Other goal at the limit gets BadgesFragment.
            toggledGoal.isDisabled ->
                createSelection(goalList, GoalSelectionMessage.BadgesFragment)
            goalList.notContains(toggledGoal) ->
                createSelection(goalList)
            isDisabledGoal(toggledGoal, goalList) ->
                createSelection(goalList, GoalSelectionMessage.BadgesFragment)
            else ->
                createSelection(toggleGoal(toggledGoal, goalList))
        }
    )

    private fun updateGoalStates(list: List<GoalItem>): List<GoalItem> {
        return list.map { computeGoalState(it, list) }
    }

    private fun withUpdatedGoals(c: AboutChallenge): AboutChallenge {
        return c.copy(goals = updateGoalStates(c.goals))
    }

    private fun computeGoalState(g: GoalItem, list: List<GoalItem>): GoalItem {
        return when {
            // Disabling is checked first, so an unselected Other goal at the limit becomes
            // Disabled even if it would also match the next case.
            isDisabledGoal(g, list) ->
                g.copy(state = GoalState.Disabled)
            // An Other goal flagged disabled goes back to Unselected once fewer than three Other
            // goals are selected.
            isSelectionBlocked(g, list) ->
                g.copy(state = GoalState.Unselected)
            else -> g
        }
    }

    private fun buildGoalStates(list: List<Goal2>, selectedIds: List<Any>) =
        list.map { GoalItem(it, if (it.type in selectedIds) GoalState.Selected else GoalState.Unselected) }

    private suspend fun fetchGoals(): List<Goal2> =
        getGoalIconsUseCase.fetchGoals().getOrDefault(emptyList())

    suspend fun loadGoalStates(): List<GoalItem> {
        val goals = fetchGoals()
        val selectedIds: List<Any> = userProfileUseCase.sync()
        val updated = buildGoalStates(goals, selectedIds)
        return updateGoalStates(updated)
    }

    private fun isSelectionBlocked(g: GoalItem, l: List<GoalItem>) =
        g.category == GoalCategory.Other && !exceedsSelectionLimit(l) && g.isDisabled

    private fun selectGoal(g: GoalItem, list: List<GoalItem>) =
        list.replaceGoalState(g, GoalState.Selected)

    private fun toggleGoal(g: GoalItem, list: List<GoalItem>) =
        if (g.isSelected) deselectGoal(g, list) else selectGoal(g, list)

    private fun deselectGoal(g: GoalItem, list: List<GoalItem>) =
        list.replaceGoalState(g, GoalState.Unselected)

    private fun List<GoalItem>.replaceGoalState(g: GoalItem, state: GoalState): List<GoalItem> {
        // indexOf uses equality, so only the first equal item is replaced, and an absent goal
        // leaves the list as it is.
        if (notContains(g)) return this
        return toMutableList().apply { this[indexOf(g)] = g.copy(state = state) }
    }

    // Counts selected goals of the "Other" category against the limit.
    private fun exceedsSelectionLimit(l: List<GoalItem>, allowEqualLimit: Boolean = true): Boolean {
        val selected = l.filter { it.state == GoalState.Selected }
        val otherCount = selected.fold(0) { count, item ->
            if (item.goal.type.category == GoalCategory.Other) count + 1 else count
        }
        val limit = 3
        // With the default, three selected Other goals gives true and two gives false. With
        // allowEqualLimit false, three gives false and four gives true.
        return if (allowEqualLimit) otherCount >= limit else otherCount > limit
    }

    /**
     * Selected Other goals stay enabled at the limit, so the user can still deselect them.
     */
    private fun isDisabledGoal(g: GoalItem, l: List<GoalItem>) =
        g.category == GoalCategory.Other && exceedsSelectionLimit(l) && !g.isSelected

    private fun createSelection(list: List<GoalItem>, f: GoalSelectionMessage? = null) =
        AboutChallenge(list, f)

    companion object
}
