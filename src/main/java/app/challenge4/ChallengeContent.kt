package app.challenge4

import app.graphql.GetActiveChallengeDetailQuery

/**
 * The abandon page of a joined challenge: its question, the answers the user picks from and the
 * same answers in English ([names], by position).
 */
data class ChallengeContent(val question: String, val answers: List<String>, val names: List<String>) {
    /** The answers as picked, matched to [names] by position. */
    val ids: List<String> get() = answers
}

fun GetActiveChallengeDetailQuery.AbandonmentPage.toChallengeContent() = ChallengeContent(
    title.orEmpty(),
    answers.orEmpty().filterNotNull().map { it.toString() },
    en_answers.orEmpty().filterNotNull().map { it.toString() },
)
