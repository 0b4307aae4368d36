package app.challenge.model

/** A task as My Day opens what it belongs to (its challenge). */
typealias ContentTask = Task2
