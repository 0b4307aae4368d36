/*
 * Input object pairing a goal id with an integer priority, with no validation here.
 */
package app.model

data class UserGoalPriorityInput(
  val goalId: String,
  val priority: Int,
)
