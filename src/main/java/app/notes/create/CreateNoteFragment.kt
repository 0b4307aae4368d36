/*
 * Runs a screen for writing and saving a note, keeping an edit field and the view model's body
 * text in step both ways. Each edit goes to the view model through setBody, and each body value
 * the view model emits is written back into the field only when it differs. Saving asks the view
 * model to create the note, and the result arrives on the event flow: success navigates back, an
 * error shows a snackbar. Both flows are collected in the view lifecycle scope, so they are
 * started from onViewCreated.
 */
package app.notes.create

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bottomsheet.BaseFragment
import app.bottomsheet.onError
import app.bottomsheet.onSuccess
import app.bottomsheet.sendGoBack
import app.bottomsheet.UiState
import app.common.viewBinding
import app.extensions.hideKeyboardForFragment
import app.extensions.orEmptyString
import com.norvolio.wannawell.R
import app.binding.CreateNoteLayout as FragmentCreateNoteBinding
import com.norvolio.wannawell.ui.profile.notes.create.CreateNoteViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_CreateNoteFragment as a subclass of BaseFragment, which lets viewModels()
 * supply an injected CreateNoteViewModel.
 */
@AndroidEntryPoint(BaseFragment::class)
class CreateNoteFragment :
    Hilt_CreateNoteFragment(R.layout.fragment_create_note) {

    companion object {
        fun newInstance() = CreateNoteFragment()
    }

    private val binding by viewBinding(FragmentCreateNoteBinding::bind)
    private val viewModel by viewModels<CreateNoteViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        observeState()
    }

    private fun observeState() {
        observeNoteText()
        observeNavigation()
    }

    private fun observeNavigation() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view's lifecycle is at least STARTED, and collection
            // restarts each time it comes back to STARTED.
            viewModel.getEventFlow()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest(::handleEvent)
        }
    }

    private fun handleEvent(state: UiState) {
        state.onSuccess {
            sendGoBack()
        }.onError {
            // An error keeps the user on this screen and shows the error snackbar anchored to the
            // root view.
            onRootClick(binding.root)
        }
    }

    private fun observeNoteText() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getBody()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect(::emitText)
        }
    }

    // Only update the field when the text differs, so the cursor is not reset while typing
    private fun emitText(text: String) {
        // setText fires the doAfterTextChanged listener, so this check also keeps a value coming
        // from the view model from being sent straight back through setBody.
        if (binding.noteEditText.text.toString() != text) {
            binding.noteEditText.setText(text)
        }
    }

    private fun bindListeners() = with(binding) {
        toolbarCreateNote.setOnBackClickedListener { sendGoBack() }
        createNoteButton.setOnClickListener(::onSaveClick)
        noteEditText.doAfterTextChanged {
            viewModel.setBody(it?.toString().orEmptyString())
        }
        // Tapping outside the field hides the keyboard.
        root.setOnClickListener(::onDiscardClick)
    }

    private fun onSaveClick(view: View) {
        viewModel.createNote()
    }

    private fun onDiscardClick(view: View) {
        hideKeyboardForFragment()
    }

    private fun onRootClick(view: View) {
        showErrorSnackbar(view)
    }

    override fun getAnalyticsScreenName(): String {
        return "CreateNoteFragment"
    }
}
