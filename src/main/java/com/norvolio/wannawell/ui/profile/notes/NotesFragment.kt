/*
 * Shows the notes list on a profile screen and sends user actions to NotesViewModel. When the view
 * is created, the fragment asks the view model to load notes, wires the list and toolbar, then
 * collects the view model's pages into the adapter. Taps on a row go to the edit-note screen,
 * delete taps go to the view model, and search text goes to queryNotesList.
 */
package com.norvolio.wannawell.ui.profile.notes

import adapters.NotesAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.norvolio.wannawell.R
import app.binding.NotesBinding as FragmentNotesBinding
import app.notes2.Note
import app.challenge.ui.linearSpacing
import app.extensions.setVerticalLinear as setLinearLayout
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.bottomsheet.NavDestination
import app.bottomsheet.sendNavigation
import state.filterSuccess
import app.common.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.bottomsheet.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class NotesFragment : Hilt_NotesFragment(R.layout.fragment_notes) {

    private val viewModel: NotesViewModel by viewModels()
    private val binding by viewBinding(FragmentNotesBinding::bind)

    /**
     * Built on first access in setupViews, so the click and delete callbacks are bound before any
     * list is submitted.
     */
    private val adapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        NotesAdapter(
            ::onItemClickNote,
            ::onDeleteNoteClicked
        )
    }

    /**
     * Uses analyticsScreenName and falls back to the base name only when that getter returns null.
     */
    override fun screenName(): String = analyticsScreenName ?: super.screenName()
    /**
     * JvmName renames the getter to analyticsScreenTitle for Java callers.
     */
    @get:JvmName("analyticsScreenTitle") val analyticsScreenName: String? get() = "Profile Notes Page"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading is started before observation begins, and the results arrive later through
        // pages.
        viewModel.loadNotes()
        setupViews()
        observeNotes()
    }

    private fun setupViews() = with(binding) {
        notesRecyclerView.apply {
            setLinearLayout()
            // The qualified name is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@NotesFragment.adapter
            linearSpacing {
                topSpacing(notesRecyclerView.resources.getDimension(R.dimen.spacing04))
                leftSpacing(notesRecyclerView.resources.getDimension(R.dimen.spacing06))
                rightSpacing(notesRecyclerView.resources.getDimension(R.dimen.spacing06))
            }
        }

        toolbar.apply {
            setOnBackClickedListener { sendGoBack() }
            toolbar.setOnAddClickListener { sendNavigation(NavDestination.CreateNote) }
            setOnSearchListener { viewModel.queryNotesList(it) }
        }

        noResultCard.noResultContent.text = getString(R.string.no_notes_description)
    }

    private fun onDeleteNoteClicked(note: Note) {
        viewModel.deleteNote(note.noteId)
    }

    private fun onItemClickNote(note: Note) {
        sendNavigation(NavDestination.EditNoteFragment(note))
    }

    private fun observeNotes() {
        // Scoped to the view lifecycle, so collection stops when the view is destroyed.
        // flowWithLifecycle pauses it below STARTED, and only values passing filterSuccess reach
        // submitList.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pages
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .filterSuccess()
                .collect {
                    adapter.submitList(it)
                }
        }
    }

    companion object {
        fun create(): NotesFragment = NotesFragment()

        /**
         * Delegates to create, so both return a new fragment without arguments.
         */
        fun newInstance(): NotesFragment = create()
    }
}
