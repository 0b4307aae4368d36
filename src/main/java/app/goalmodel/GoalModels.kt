package app.goalmodel

import android.content.Context
import app.goal.Goal

/** The kind of a goal as the API types it (GoalType): corporate goals, guest goals and the others. */
enum class GoalCategory { Corporate, Guest, Other }

/** How a goal shows in the goal pickers. */
enum class GoalState { Selected, Unselected, Disabled }

/** What a goal selection tells the user: nothing selected, or more "Other" goals than allowed. */
enum class GoalSelectionMessage {
    NoneSelected,
    LimitExceeded;

    companion object {
        /** The names GoalSelector gives these outcomes. */
        val BadgesFragment get() = LimitExceeded
        val BaseFragment get() = NoneSelected
    }
}

/** A goal with the icon the pickers show for it. */
data class Goal2(val domain: Goal, val icon: String?) : java.io.Serializable {
    val goal: Goal get() = domain
    val type: Goal get() = domain
    val details: Goal get() = domain
    val imageUrl: String? get() = icon

    companion object {
        /** The goal's own drawable (`goal_<id>`) when the app has one, else [fallback], as a resource URI. */
        fun iconFor(context: Context, goalId: String, fallback: Int): String {
            val own = context.resources.getIdentifier("goal_$goalId", "drawable", context.packageName)
            return "android.resource://${context.packageName}/${if (own != 0) own else fallback}"
        }
    }
}

/** A goal in a picker with its state. */
data class GoalItem(val goal2: Goal2, val state: GoalState) {
    val goal: Goal2 get() = goal2
    val category: GoalCategory get() = goal2.domain.category
    val isSelected: Boolean get() = state == GoalState.Selected
    val isChecked: Boolean get() = isSelected
    val isDisabled: Boolean get() = state == GoalState.Disabled
}

/** The goals after a toggle, with the message the toggle gave (if any). */
data class AboutChallenge(val goals: List<GoalItem>, val status: GoalSelectionMessage? = null) {
    val updatedGoals: List<GoalItem> get() = goals
    val selection: GoalSelectionMessage get() = status ?: GoalSelectionMessage.NoneSelected
}
