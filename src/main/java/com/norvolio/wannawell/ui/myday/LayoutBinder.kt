/*
 * Stateless singleton function that binds an existing view via MyDayBinding.bind, aliased here as
 * FragmentMyDayBinding.
 */
package com.norvolio.wannawell.ui.myday

import android.view.View
import app.binding.MyDayBinding as FragmentMyDayBinding

internal object LayoutBinder : (View) -> FragmentMyDayBinding {

    override fun invoke(view: View): FragmentMyDayBinding = FragmentMyDayBinding.bind(view)
}
