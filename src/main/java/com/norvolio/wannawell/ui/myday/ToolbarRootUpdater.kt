/*
 * Ignores its String argument and reports a click on the fragment's root view.
 */
package com.norvolio.wannawell.ui.myday

class ToolbarRootUpdater(private val fragment: MyDayFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.onViewClicked(fragment.binding.root)
    }
}
