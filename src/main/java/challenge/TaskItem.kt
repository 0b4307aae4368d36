package challenge

/** A task group row of the about page; it is [app.groups.IncludedTaskGroups]. */
typealias TaskItem = app.groups.IncludedTaskGroups
