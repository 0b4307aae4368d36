/*
 * Passes the clicked View on to MyDayFragment.onEditGoals as a callback.
 */
package com.norvolio.wannawell.ui.myday

import android.view.View

class EditGoalsRef(private val fragment: MyDayFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.onEditGoals(view)
    }
}
