package app.learninggroup

/** The program inspected before joining, named in analytics by its program names. */
typealias LearningGroup = app.program.model.ProgramJoinInspection
