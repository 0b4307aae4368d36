package tasks

/** The Task the callers in this package name; it is [app.challenge.model.Task2]. */
typealias Task = app.challenge.model.Task2
