package com.norvolio.wannawell.domain.model

/** The goal model under the name the task filter uses. */
typealias Goal = app.goal.Goal
