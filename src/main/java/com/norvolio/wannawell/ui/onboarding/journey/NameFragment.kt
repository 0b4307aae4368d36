/*
 * Shows the journey's name-entry page. Each text change is pushed to the JourneyViewModel shared
 * with the activity, and the keyboard action advances the journey only when the view model's
 * canProceed is true. The binding exists from onViewCreated to onDestroyView, so the listeners
 * only work while the view exists.
 */
package com.norvolio.wannawell.ui.onboarding.journey

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import com.norvolio.wannawell.R
import app.binding.NameTitleBinding
import app.extensions.hideKeyboard
import app.extensions.hideKeyboardForFragment
import dagger.hilt.android.AndroidEntryPoint
import app.bottomsheet.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class NameFragment : Hilt_NameFragment(R.layout.fragment_name) {

    companion object {
        fun newInstance(index: Int) = NameFragment().apply {
            arguments = Bundle().apply { putInt("page_index_key", index) }
        }
    }

    override fun getAnalyticsScreenName(): String = "Lets Meet Page"

    private var _binding: NameTitleBinding? = null
    private val binding: NameTitleBinding get() = _binding!!

    private val viewModel by activityViewModels<JourneyViewModel>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = NameTitleBinding.bind(view)
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the destroyed view hierarchy, and any later binding access
        // throws.
        _binding = null
    }

    private fun setupListeners() {
        binding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The field's own text is read rather than s, and a null text becomes an empty
                // string, so the view model always gets a non-null query.
                val query = binding.nameEditText.text?.toString().orEmpty()
                viewModel.setSearchQuery(query)
            }
        })

        binding.nameEditText.setOnEditorActionListener { _, actionId, _ ->
            val isDone = actionId == EditorInfo.IME_ACTION_DONE
            // The keyboard is hidden before moving on, and nothing happens while the view model
            // does not allow proceeding.
            if (viewModel.canProceed.value) {
                hideKeyboardForFragment()
                viewModel.onNextClicked()
            }
            // Returning true for Done marks the action as handled, while other actions return
            // false so the editor's default handling still runs.
            isDone
        }

        // Tapping the page outside the field hides the keyboard.
        binding.root.setOnClickListener { hideKeyboard(it) }
    }
}
