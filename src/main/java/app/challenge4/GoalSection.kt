/*
 * Holds one goal together with its content, already mapped for display.
 */
package app.challenge4

import goal.Goal

data class GoalSection<T>(
    val goal: Goal,
    val sectionList: List<T>
)
