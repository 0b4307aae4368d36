/*
 * Pairs a header section with a flag for whether the user scrolled to it; the factory always sets
 * that flag to false.
 */
package com.norvolio.wannawell.ui.myday

import app.myday2.MyDaySection

data class ScrolledSection(
    val section: MyDaySection.Header,
    val userScrolled: Boolean,
) {
    companion object ScrolledSectionFactory {
        fun create(section: MyDaySection.Header): ScrolledSection {
            return ScrolledSection(
                section = section,
                userScrolled = false,
            )
        }
    }
}
