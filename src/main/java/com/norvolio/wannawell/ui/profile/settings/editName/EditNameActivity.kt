/*
 * Lets the user edit their display name and save it. Every text change is pushed into the view
 * model, and the activity collects three of its flows (the name, the save-enabled flag and save
 * results) only while its lifecycle is at least started. A successful save sends a "nameUpdated"
 * event, hides the keyboard and shows a snackbar whose OK button closes the screen. An error shows
 * an error snackbar instead.
 */
package com.norvolio.wannawell.ui.profile.settings.editName

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.EditNameBinding
import app.extensions.hideKeyboard
import app.extensions.orEmpty
import extensions.showErrorSnackbar
import app.extensions.showInformSnackbar
import com.norvolio.wannawell.R
import dagger.hilt.android.AndroidEntryPoint
import app.notification.ReceiverRegistry
import kotlinx.coroutines.launch
import ui.shared.state.ViewState
import com.norvolio.wannawell.base.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
class EditNameActivity : Hilt_EditNameActivity() {

    companion object

    private val viewModel by viewModels<EditNameViewModel>()
    private lateinit var binding: EditNameBinding

    /**
     * The binding must be inflated before setupListeners and observeState run, because both read
     * the lateinit binding and would throw if it were still unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupListeners()
        observeState()
    }

    private fun observeState() {
        observeName()
        observeSaveEnabled()
        observeResult()
    }

    private fun observeSaveEnabled() {
        lifecycleScope.launch {
            // Collection pauses when the activity drops below started and restarts when it
            // returns, so the enable flag is re-collected from the latest name.
            viewModel.saveEnabled.flowWithLifecycle(lifecycle)
                .collect { enabled ->
                    binding.nextButton.isEnabled = enabled
                }
        }
    }

    private fun observeResult() {
        lifecycleScope.launch {
            // Loading states match neither check below and change nothing on screen.
            viewModel.saveEvents.flowWithLifecycle(lifecycle)
                .collect { state ->
                    if (state is ViewState.Success) {
                        ReceiverRegistry.sendEvent(this@EditNameActivity, "nameUpdated")
                        hideKeyboard()
                        showInformSnackbar(
                            message = getString(R.string.name_is_successfully_changed),
                            onOkClick = {
                                finish()
                            },
                            view = binding.root
                        )
                    }
                    if (state is ViewState.Error) {
                        showErrorSnackbar(
                            message = getString(R.string.an_error_occured),
                            view = binding.root
                        )
                    }
                }
        }

    }

    private fun observeName() {
        lifecycleScope.launch {
            viewModel.nameState.flowWithLifecycle(lifecycle)
                .collect { name ->
                    // Only update the field when it differs, so typing does not reset the text
                    if (binding.nameEditText.text?.toString().orEmpty() != name) {
                        // setText fires the text watcher, which calls setName with the same text,
                        // and the state flow ignores an equal value, so no loop forms. For
                        // example, with stored name Ann and an empty field: setText(Ann) leads to
                        // setName(Ann), and no new emission follows.
                        binding.nameEditText.setText(name)
                    }
                }
        }
    }

    private fun setupListeners() {
        binding.toolbar.setOnBackClickedListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Sends the whole current text on every change, so the view model's name matches what
            // is shown in the field.
            override fun afterTextChanged(editable: Editable?) {
                viewModel.setName(name = binding.nameEditText.text?.toString().orEmpty())
            }
        })
        binding.nextButton.setOnClickListener(::onSaveClicked)
    }

    private fun onSaveClicked(target: View) {
        // save uses the name last pushed by the text watcher, not a fresh read of the field.
        viewModel.save()
    }

}
