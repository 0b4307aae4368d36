package goal

// A goal in a picker with its state, under the name the goal-editing screen imports.
typealias StatefulGoal = app.goalmodel.GoalItem
