package com.norvolio.wannawell.ui.components.task.detail.directive

import com.norvolio.wannawell.ui.custom.NoteInputView

/** A note being edited: only the editor's text follows, so the unsaved change stays marked. */
fun NoteInputView.showEditableNote(body: String) = setEditorText(body)

/** A stored note: it becomes the saved text and fills the editor. */
fun NoteInputView.showReadOnlyNote(body: String) = setText(body)
