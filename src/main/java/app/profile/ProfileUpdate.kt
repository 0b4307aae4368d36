package app.profile

import app.goal.Goal2

/**
 * A profile change made on the device (name, chosen goals, answers) waiting to be sent.
 */
data class ProfileUpdate(val name: String, val goals: List<Goal2>, val data: List<String>) {
    /** The name the goal priorities are saved under (EditProfile's firstName). */
    val userId: String get() = name
}
