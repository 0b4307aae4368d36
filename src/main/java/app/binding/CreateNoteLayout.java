/*
 * Binds the note-creation layout rooted at a ConstraintLayout and exposes its toolbar, its note
 * text field with the field's input layout, and its create button as final fields. bind is the
 * only entry point: it finds four children by id in order and either builds the instance through
 * the private constructor or throws, naming the first missing id. There is no inflate method here,
 * so the caller must inflate the layout and pass in its root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ContentDetailToolbar;

public final class CreateNoteLayout implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton createNoteButton;

  @NonNull
  public final TextInputEditText noteEditText;

  @NonNull
  public final TextInputLayout noteTextInputLayout;

  @NonNull
  public final ContentDetailToolbar toolbarCreateNote;

  private CreateNoteLayout(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton createNoteButton, @NonNull TextInputEditText noteEditText,
      @NonNull TextInputLayout noteTextInputLayout,
      @NonNull ContentDetailToolbar toolbarCreateNote) {
    this.rootView = rootView;
    this.createNoteButton = createNoteButton;
    this.noteEditText = noteEditText;
    this.noteTextInputLayout = noteTextInputLayout;
    this.toolbarCreateNote = toolbarCreateNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * ViewBindings.findChildViewById searches only beneath rootView's children and returns null when
   * rootView is not a ViewGroup. A leaf view passed here therefore fails at the first lookup and
   * reports create_note_button.
   */
  @NonNull
  public static CreateNoteLayout bind(@NonNull View rootView) {
    // A missing child view leaves the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.create_note_button;
      MaterialButton createNoteButton = ViewBindings.findChildViewById(rootView, id);
      if (createNoteButton == null) {
        break missingId;
      }

      id = R.id.note_edit_text;
      TextInputEditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.note_text_input_layout;
      TextInputLayout noteTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteTextInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_create_note;
      ContentDetailToolbar toolbarCreateNote = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreateNote == null) {
        break missingId;
      }

      return new CreateNoteLayout((ConstraintLayout) rootView, createNoteButton, noteEditText,
          noteTextInputLayout, toolbarCreateNote);
    }
    // getResourceName turns the number left in id into its full package, type and entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
