/*
 * Binds the note editing screen with a ConstraintLayout root. It exposes a toolbar, a header card,
 * the challenge name, task name and edit date texts, a note input, a loading view and an edit
 * button. bind locates the eight children under the root in a fixed order and either returns them
 * all in a new instance or throws, naming the first one that is missing. The class holds
 * references only and reads or changes no view state.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ContentDetailToolbar;
import com.norvolio.wannawell.ui.custom.LoadingView;
import com.norvolio.wannawell.ui.custom.NoteInputView;

public final class EditNoteBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton editNoteButton;

  /**
   * Found as a descendant of the root in the same way as the text fields. bind does not check
   * which views sit inside the card, so moving the texts in or out of it does not affect binding.
   */
  public final MaterialCardView itemNoteHeaderCardContainer;

  public final MaterialTextView noteChallengeNameText;

  public final MaterialTextView noteEditDateText;

  /**
   * LoadingView and NoteInputView are custom types. A view carrying this id but of another class
   * fails with ClassCastException at the lookup in bind, not with the missing-id error.
   */
  public final LoadingView noteEditLoadingView;

  public final NoteInputView noteInputView;

  public final MaterialTextView noteTaskNameText;

  public final ContentDetailToolbar toolbarEditNote;

  /**
   * The constructor takes the eight children in alphabetical field order, which differs from their
   * order on screen. A new child must be added to both the parameter list and the constructor call
   * in bind.
   */
  private EditNoteBinding(ConstraintLayout rootView, MaterialButton editNoteButton,
      MaterialCardView itemNoteHeaderCardContainer, MaterialTextView noteChallengeNameText,
      MaterialTextView noteEditDateText, LoadingView noteEditLoadingView,
      NoteInputView noteInputView, MaterialTextView noteTaskNameText,
      ContentDetailToolbar toolbarEditNote) {
    this.rootView = rootView;
    this.editNoteButton = editNoteButton;
    this.itemNoteHeaderCardContainer = itemNoteHeaderCardContainer;
    this.noteChallengeNameText = noteChallengeNameText;
    this.noteEditDateText = noteEditDateText;
    this.noteEditLoadingView = noteEditLoadingView;
    this.noteInputView = noteInputView;
    this.noteTaskNameText = noteTaskNameText;
    this.toolbarEditNote = toolbarEditNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups follow field order, from edit_note_button through toolbar_edit_note. For example,
   * a layout without note_input_view fails after five successful lookups, and the message ends in
   * ":id/note_input_view".
   */
  @NonNull
  public static EditNoteBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.edit_note_button;
      MaterialButton editNoteButton = ViewBindings.findChildViewById(rootView, id);
      if (editNoteButton == null) {
        break missingId;
      }

      id = R.id.item_note_header_card_container;
      MaterialCardView itemNoteHeaderCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemNoteHeaderCardContainer == null) {
        break missingId;
      }

      id = R.id.note_challenge_name_text;
      MaterialTextView noteChallengeNameText = ViewBindings.findChildViewById(rootView, id);
      if (noteChallengeNameText == null) {
        break missingId;
      }

      id = R.id.note_edit_date_text;
      MaterialTextView noteEditDateText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditDateText == null) {
        break missingId;
      }

      id = R.id.note_edit_loading_view;
      LoadingView noteEditLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (noteEditLoadingView == null) {
        break missingId;
      }

      // The input view must be present even when the caller only shows the loading view, because
      // every lookup here is mandatory.
      id = R.id.note_input_view;
      NoteInputView noteInputView = ViewBindings.findChildViewById(rootView, id);
      if (noteInputView == null) {
        break missingId;
      }

      id = R.id.note_task_name_text;
      MaterialTextView noteTaskNameText = ViewBindings.findChildViewById(rootView, id);
      if (noteTaskNameText == null) {
        break missingId;
      }

      id = R.id.toolbar_edit_note;
      ContentDetailToolbar toolbarEditNote = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEditNote == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout happens only at this point, so a layout with another
      // root type passes every lookup and then throws ClassCastException.
      return new EditNoteBinding((ConstraintLayout) rootView, editNoteButton,
          itemNoteHeaderCardContainer, noteChallengeNameText, noteEditDateText, noteEditLoadingView,
          noteInputView, noteTaskNameText, toolbarEditNote);
    }
    // id is always set before its lookup, so after any break it holds exactly the failing id and
    // never a stale one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
