/*
 * Binds a comment-entry layout rooted in a ConstraintLayout to final fields for its edit text, the
 * surrounding TextInputLayout, a counter text and a send button. Only bind is offered, so the
 * caller must already hold the inflated root view. bind looks up the four children in order,
 * throws on the first one absent, and otherwise builds the object through the private constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class CommentInputBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, the type bind casts the supplied view to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText commentEditText;

  @NonNull
  public final TextInputLayout commentTextInputLayout;

  @NonNull
  public final MaterialTextView commentTextInputLayoutCounter;

  @NonNull
  public final FloatingActionButton sendCommentButton;

  /**
   * Private, so bind is the only way to obtain an instance, and by then all four references are
   * non-null.
   */
  private CommentInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText commentEditText,
      @NonNull TextInputLayout commentTextInputLayout,
      @NonNull MaterialTextView commentTextInputLayoutCounter,
      @NonNull FloatingActionButton sendCommentButton) {
    this.rootView = rootView;
    this.commentEditText = commentEditText;
    this.commentTextInputLayout = commentTextInputLayout;
    this.commentTextInputLayoutCounter = commentTextInputLayoutCounter;
    this.sendCommentButton = sendCommentButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentInputBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // This id mixes cases (comment_edit_Text). The R constant must match that exact spelling, so
      // renaming the id in the layout means changing this line too.
      id = R.id.comment_edit_Text;
      TextInputEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.comment_text_input_layout;
      TextInputLayout commentTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentTextInputLayout == null) {
        break missingId;
      }

      id = R.id.comment_text_input_layout_counter;
      MaterialTextView commentTextInputLayoutCounter = ViewBindings.findChildViewById(rootView, id);
      if (commentTextInputLayoutCounter == null) {
        break missingId;
      }

      id = R.id.send_comment_button;
      FloatingActionButton sendCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentButton == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed. A wrong root class therefore
      // shows up as ClassCastException, not as the missing-id message.
      return new CommentInputBinding((ConstraintLayout) rootView, commentEditText,
          commentTextInputLayout, commentTextInputLayoutCounter, sendCommentButton);
    }
    // id still holds the value set just before the failing lookup. If, say, only
    // send_comment_button is absent, the first three checks pass and the message names
    // send_comment_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
