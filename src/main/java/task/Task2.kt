package task

/** The Task2 the callers in this package name; it is [app.challenge.model.Task2]. */
typealias Task2 = app.challenge.model.Task2
