package app.goals

/** The goal the about model names; it is [app.goal.Goal]. */
typealias Goal = app.goal.Goal
