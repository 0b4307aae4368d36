package app.domain

// The goal category of app.goalmodel, imported here under this package.
typealias Category = app.goalmodel.GoalCategory
