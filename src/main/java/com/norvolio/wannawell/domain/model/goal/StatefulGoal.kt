package com.norvolio.wannawell.domain.model.goal

// A goal in a picker with its state: app.goalmodel.GoalItem.
typealias StatefulGoal = app.goalmodel.GoalItem
