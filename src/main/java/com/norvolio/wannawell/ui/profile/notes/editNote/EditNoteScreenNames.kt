package com.norvolio.wannawell.ui.profile.notes.editNote

import android.view.View
import com.norvolio.wannawell.ui.custom.ContentDetailToolbar
import com.norvolio.wannawell.ui.custom.NoteInputView

/** The toolbar's back listener as the edit screen sets it; setting null leaves the listener as it was. */
internal var ContentDetailToolbar.onBackClickedListener: ((View) -> Unit)?
    get() = null
    set(listener) { listener?.let(::setOnBackClickedListener) }

/** An unedited note: its body becomes the text the save button compares against. */
internal fun NoteInputView.showBody(body: String) = setText(body)

/** An edited note: the editor shows the edited body, the saved text stays, so saving is offered. */
internal fun NoteInputView.showEditedBody(body: String) = setEditorText(body)

internal var NoteInputView.onNoteChangedListener: ((String) -> Unit)?
    get() = null
    set(listener) { listener?.let(::setOnNoteChangedListener) }

internal fun EditNoteViewModel.onBodyChanged(body: String) = setBody(body)
