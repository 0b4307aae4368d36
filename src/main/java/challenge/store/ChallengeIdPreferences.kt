package challenge.store

import app.preferences.PreferencesRepository

/*
 * The preferences hold one list of the user's challenge ids (the joined challenges, the list
 * hasChallenge reads); the local source reads and writes it under these names.
 */
fun PreferencesRepository.getChallengeIds(): List<String>? = challenges

fun PreferencesRepository.getCompletedChallengeIds(): List<String>? = challenges

fun PreferencesRepository.setCompletedChallengeIds(ids: List<String>) {
    challenges = ids
}
