package app.goal

/** A goal chosen by the user, as held in a pending profile update. */
data class Goal2(val goal: Goal)
