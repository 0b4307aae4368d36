/*
 * DialogFragment base that lazily obtains a BaseViewModel from the hosting activity's store,
 * sharing that instance with the activity.
 */
package app.bottomsheet

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import com.norvolio.wannawell.base.BaseViewModel

abstract class BaseViewModelFragment : DialogFragment() {

    private val viewModel by createViewModelLazy(BaseViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelCreationExtras }) { requireActivity().defaultViewModelProviderFactory }
}
