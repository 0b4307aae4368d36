/*
 * Forwards a chosen Mood to MyDayFragment.onMoodSelected, the same call MoodSelectionRef makes.
 */
package com.norvolio.wannawell.ui.myday

import app.mood.model.Mood

class MoodSelectedRef(private val fragment: MyDayFragment) : (Mood) -> Unit {
    override fun invoke(mood: Mood) {
        fragment.onMoodSelected(mood)
    }
}
