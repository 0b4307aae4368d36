package goal

// The goal model of app.goal, imported here under this package.
typealias Goal = app.goal.Goal
