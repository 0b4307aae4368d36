/*
 * For each emitted ToolbarModel, rebinds the My Day toolbar title through the fragment's
 * toolbarHandler. Mood picks are routed to onMoodSelected through a new MoodSelectionRef.
 */
package com.norvolio.wannawell.ui.myday

import app.home.ui.ToolbarModel

class MoodPickerCollector(private val fragment: MyDayFragment) : suspend (ToolbarModel) -> Unit {
    override suspend operator fun invoke(value: ToolbarModel) {
        fragment.toolbarHandler.bindToolbarTitle(fragment.binding.myDayToolbarView, value, MoodSelectionRef(fragment))
    }
}
