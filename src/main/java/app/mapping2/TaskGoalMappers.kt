package app.mapping2

import app.api.adapter.Tasks2
import app.goal.Goal

/** The goals a GraphQL task is prioritised for, skipping entries without a goal. */
fun List<Tasks2.GoalPriority?>.toGoals(): List<Goal> =
    mapNotNull { it?.goal }.map { Goal(it.id, it.name ?: "", it.en_name ?: "") }
