package app.goals.model

// The goal models of app.goalmodel under the names this package's callers import.
typealias GoalItem = app.goalmodel.GoalItem
typealias GoalState = app.goalmodel.GoalState
