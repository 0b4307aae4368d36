package app.utils

/** How many challenges a user may follow at once. */
const val MAX_ACTIVE_CHALLENGES = 3

/** The number of challenges a user may follow at once, as the challenge detail shows it. */
fun getMaxActiveChallenges(): Int = MAX_ACTIVE_CHALLENGES
