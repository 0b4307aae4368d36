package me

typealias Goal = app.goal.Goal
