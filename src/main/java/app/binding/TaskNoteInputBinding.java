/*
 * Binds a note-entry layout under a ConstraintLayout root: a header, a text input, clear and save
 * controls, and a divider. bind is the only way to get an instance. It resolves the five children
 * in order and either returns a binding whose fields are all set or throws naming the first
 * missing id. No listener or text handling is set here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class TaskNoteInputBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A plain ImageView, not a button class; any click handling is attached from outside this class.
   */
  @NonNull
  public final ImageView noteClearButton;

  @NonNull
  public final TextInputEditText noteEditText;

  @NonNull
  public final MaterialButton noteSaveButton;

  /**
   * Held as plain View, so any view type under R.id.task_input_divider passes the lookup.
   */
  @NonNull
  public final View taskInputDivider;

  @NonNull
  public final MaterialTextView taskInputHeader;

  private TaskNoteInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView noteClearButton, @NonNull TextInputEditText noteEditText,
      @NonNull MaterialButton noteSaveButton, @NonNull View taskInputDivider,
      @NonNull MaterialTextView taskInputHeader) {
    this.rootView = rootView;
    this.noteClearButton = noteClearButton;
    this.noteEditText = noteEditText;
    this.noteSaveButton = noteSaveButton;
    this.taskInputDivider = taskInputDivider;
    this.taskInputHeader = taskInputHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskNoteInputBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id.
    missingId: {
      id = R.id.noteClearButton;
      ImageView noteClearButton = ViewBindings.findChildViewById(rootView, id);
      if (noteClearButton == null) {
        break missingId;
      }

      id = R.id.note_edit_text;
      TextInputEditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.note_save_button;
      MaterialButton noteSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (noteSaveButton == null) {
        break missingId;
      }

      id = R.id.task_input_divider;
      View taskInputDivider = ViewBindings.findChildViewById(rootView, id);
      if (taskInputDivider == null) {
        break missingId;
      }

      id = R.id.task_input_header;
      MaterialTextView taskInputHeader = ViewBindings.findChildViewById(rootView, id);
      if (taskInputHeader == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view; a root that is not a ConstraintLayout
      // fails the cast with ClassCastException.
      return new TaskNoteInputBinding((ConstraintLayout) rootView, noteClearButton, noteEditText,
          noteSaveButton, taskInputDivider, taskInputHeader);
    }
    // getResourceName gives the package-qualified name of the id, which the message appends after
    // its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
