/*
 * Shows one note for editing and saves it through EditNoteViewModel. The note given to newInstance
 * is read back from the arguments in onCreate and passed to the view model, and the fragment then
 * renders each non-null note the view model emits. Body edits reach the view model through the
 * input view's listener, and the save button asks it to update the note. Save events drive a
 * loading overlay, a back-press block, and either leaving the screen on success or showing an
 * error snackbar.
 */
package com.norvolio.wannawell.ui.profile.notes.editNote

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bottomsheet.onError
import app.bottomsheet.onLoadingChanged
import app.bottomsheet.onSuccess
import app.bottomsheet.sendGoBack
import app.common.viewBinding
import app.extensions.hideKeyboardForFragment
import app.extensions.isNotEmpty
import app.formatters.NoteDateFormatter
import app.utils.AppSettings.serializable
import com.norvolio.wannawell.R
import app.binding.EditNoteBinding as FragmentEditNoteBinding
import app.notes2.EditNote
import app.notes2.Note
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import app.bottomsheet.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
internal class EditNoteFragment : Hilt_EditNoteFragment(R.layout.fragment_edit_note) {

    /**
     * Analytics reports this screen under the fixed name returned by analyticsScreenName.
     */
    override fun screenName(): String = analyticsScreenName
    @get:JvmName("analyticsScreenTitle") val analyticsScreenName: String
        get() = "EditNoteFragment"

    private val binding by viewBinding(FragmentEditNoteBinding::bind)
    private val viewModel: EditNoteViewModel by viewModels()
    /**
     * Starts disabled, and observeState turns it on only while a save is loading.
     */
    private val backPressCallback = BackPressCallback()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onViewCreated, so a view rebuilt from the back stack does
        // not hand the note over again; the argument may be null if none was stored.
        viewModel.showNote(readNoteArgument())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding the callback to viewLifecycleOwner removes it when the view is destroyed, so
        // each new view registers exactly one.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressCallback)

        setupClickListeners()
        observeNote()
        observeState()
    }

    private fun readNoteArgument(): Note? {
        return arguments?.serializable(ARG_NOTE)
    }

    private fun setupClickListeners() {
        binding.toolbarEditNote.onBackClickedListener = { sendGoBack() }
        binding.editNoteButton.setOnClickListener { viewModel.updateNote() }
        binding.root.setOnClickListener { hideKeyboardForFragment() }
    }

    private fun observeNote() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least started, and null values are dropped, so
            // nothing is rendered until a note is available.
            viewModel.getNote().flowWithLifecycle(viewLifecycleOwner.lifecycle).filterNotNull().collect(::setNote)
        }
    }

    private fun setNote(note: EditNote) {
        val n = note.note
        binding.noteEditDateText.text = NoteDateFormatter.format(n)
        binding.noteChallengeNameText.text = n.challengeName
        binding.noteChallengeNameText.isVisible = n.challengeName.isNotEmpty()
        binding.noteTaskNameText.text = n.taskName
        binding.noteTaskNameText.isVisible = n.taskName.isNotEmpty()

        // An edited note goes to showEditedBody and an unedited one to showBody; the change
        // listener is reassigned on every emission.
        if (note.isEdited) {
            binding.noteInputView.showEditedBody(n.body)
        } else {
            binding.noteInputView.showBody(n.body)
        }
        binding.noteInputView.onNoteChangedListener = viewModel::onBodyChanged
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getEventFlow().flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest {
                it.onLoadingChanged { isLoading ->
                    backPressCallback.isEnabled = isLoading
                    binding.noteEditLoadingView.isVisible = isLoading
                }.onSuccess { success ->
                    if (success == true) {
                        sendGoBack()
                    } else {
                        showErrorSnackbar(binding.root)
                    }
                }.onError {
                    showErrorSnackbar(binding.root)
                }
            }
        }
    }

    // Swallows back presses while it is enabled, i.e. while a save is in progress.
    private class BackPressCallback : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {}
    }

    companion object {
        /**
         * The same key is used by newInstance to store the note and by readNoteArgument to read it
         * back.
         */
        private const val ARG_NOTE = "p1eNZyreBNLldU6"

        fun newInstance(note: Note): EditNoteFragment {
            return EditNoteFragment().apply {
                arguments = Bundle().apply { putSerializable(ARG_NOTE, note) }
            }
        }
    }
}
