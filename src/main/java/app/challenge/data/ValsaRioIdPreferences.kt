package app.challenge.data

import app.preferences.PreferencesRepository

/** The stored ids of the mini challenges the user follows; null when none were ever stored. */
fun PreferencesRepository.getValsaRioIds(): MutableList<String>? = valsaRioIds?.toMutableList()

fun PreferencesRepository.setValsaRioIds(ids: List<String>) {
    valsaRioIds = ids
}
