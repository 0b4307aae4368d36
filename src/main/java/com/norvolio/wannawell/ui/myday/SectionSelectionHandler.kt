/*
 * Selects a tapped header section in the view model, and always passes false as the second
 * argument.
 */
package com.norvolio.wannawell.ui.myday

import app.myday2.MyDaySection

class SectionSelectionHandler(private val fragment: MyDayFragment) : (MyDaySection.Header) -> Unit {
    override fun invoke(section: MyDaySection.Header) {
        fragment.myDayViewModel.selectSection(section, false)
    }
}
