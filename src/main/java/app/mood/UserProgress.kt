package app.mood

/** The day's mood as the mood tracker reads it back (ChallengeApi.getUserProgress). */
typealias UserProgress = app.mood.model.Mood?
