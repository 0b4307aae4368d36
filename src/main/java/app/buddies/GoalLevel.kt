/*
 * A goal's name and its progress value, compared by value.
 */
package app.buddies

data class GoalLevel(val name: String, val progress: Int)
