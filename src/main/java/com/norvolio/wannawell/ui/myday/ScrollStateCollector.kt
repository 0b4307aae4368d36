/*
 * Submits each DaySections emission to the adapter. In the completion callback it detaches the
 * current scroll listener, moves to any scrolled section, and then attaches the listener again.
 */
package com.norvolio.wannawell.ui.myday

import kotlinx.coroutines.flow.FlowCollector

class ScrollStateCollector(private val fragment: MyDayFragment) : FlowCollector<DaySections> {
    override suspend fun emit(value: DaySections) {
        fragment.myDayAdapter.submitSections(value.sections) {
            fragment.scrollListener?.let {
                fragment.binding.rvMyDay.removeOnScrollListener(it)
            }
            value.scrolledSection?.let {
                fragment.updateFilterButton(it)
                fragment.scrollToItem(it)
            }
            // Runs on every submission, even when scrolledSection is null.
            fragment.setupScrollListener()
        }
    }
}
