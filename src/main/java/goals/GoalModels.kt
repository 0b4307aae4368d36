package goals

// The goal models of app.goalmodel under the names this package's callers import.
typealias Goal = app.goal.Goal
typealias Goal2 = app.goalmodel.Goal2
typealias GoalItem = app.goalmodel.GoalItem
typealias GoalState = app.goalmodel.GoalState
typealias ToggleStatus = app.goalmodel.GoalSelectionMessage
