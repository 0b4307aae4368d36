package model

// The goal models of app.goalmodel under the names this package's callers import.
typealias Goal2 = app.goalmodel.Goal2
typealias GoalItem = app.goalmodel.GoalItem
typealias GoalState = app.goalmodel.GoalState
typealias SelectionOutcome = app.goalmodel.GoalSelectionMessage
