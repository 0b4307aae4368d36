package app.goal

/** A goal chosen by the user, as held in a pending profile update: the goal model of app.goalmodel. */
typealias Goal2 = app.goalmodel.Goal2
