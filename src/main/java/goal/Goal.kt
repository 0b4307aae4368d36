package goal

typealias Goal = app.goal.Goal
