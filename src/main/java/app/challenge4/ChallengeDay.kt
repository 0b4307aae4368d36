package app.challenge4

/** The parent the survey's countdown tasks are mapped under: a placeholder, as the survey only shows the tasks. */
object ChallengeDay {
    fun initial(): Challenge = MajorChallenge("", "", "", "", "", isPremium = false, isFeatured = false)
}
