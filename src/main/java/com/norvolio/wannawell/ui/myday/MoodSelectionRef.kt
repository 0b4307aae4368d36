/*
 * Forwards a chosen Mood to MyDayFragment.onMoodSelected. MoodPickerCollector uses it for toolbar
 * mood picks.
 */
package com.norvolio.wannawell.ui.myday

import app.mood.model.Mood

class MoodSelectionRef(private val fragment: MyDayFragment) : (Mood) -> Unit {
    override fun invoke(mood: Mood) {
        fragment.onMoodSelected(mood)
    }
}
