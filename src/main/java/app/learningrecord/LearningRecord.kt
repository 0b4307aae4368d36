package app.learningrecord

/** A guided program of the list, named in analytics by its names. */
typealias LearningRecord = solrarex.SolraRex
