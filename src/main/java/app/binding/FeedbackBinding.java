/*
 * Binds an already inflated feedback layout whose root is a ConstraintLayout. It exposes a close
 * control, title and description texts, a text input with its TextInputLayout, and a send button
 * as final fields. Only bind is offered, so the caller supplies the root view. bind resolves the
 * six children in a fixed order and either builds the holder or throws. Each field is set once in
 * the private constructor, so a returned holder is always fully filled.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView closeFeedback;

  @NonNull
  public final MaterialTextView feedbackDescription;

  @NonNull
  public final MaterialButton feedbackSendButton;

  @NonNull
  public final TextInputEditText feedbackTextInput;

  @NonNull
  public final TextInputLayout feedbackTextInputLayout;

  @NonNull
  public final MaterialTextView feedbackTitle;

  private FeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView closeFeedback, @NonNull MaterialTextView feedbackDescription,
      @NonNull MaterialButton feedbackSendButton, @NonNull TextInputEditText feedbackTextInput,
      @NonNull TextInputLayout feedbackTextInputLayout, @NonNull MaterialTextView feedbackTitle) {
    this.rootView = rootView;
    this.closeFeedback = closeFeedback;
    this.feedbackDescription = feedbackDescription;
    this.feedbackSendButton = feedbackSendButton;
    this.feedbackTextInput = feedbackTextInput;
    this.feedbackTextInputLayout = feedbackTextInputLayout;
    this.feedbackTitle = feedbackTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close_feedback;
      ImageFilterView closeFeedback = ViewBindings.findChildViewById(rootView, id);
      if (closeFeedback == null) {
        break missingId;
      }

      id = R.id.feedback_description;
      MaterialTextView feedbackDescription = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDescription == null) {
        break missingId;
      }

      id = R.id.feedback_send_button;
      MaterialButton feedbackSendButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSendButton == null) {
        break missingId;
      }

      id = R.id.feedback_text_input;
      TextInputEditText feedbackTextInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTextInput == null) {
        break missingId;
      }

      id = R.id.feedback_text_input_layout;
      TextInputLayout feedbackTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTextInputLayout == null) {
        break missingId;
      }

      id = R.id.feedback_title;
      MaterialTextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all six children are found, so a root of
      // another type passes every lookup and then fails here with a ClassCastException.
      return new FeedbackBinding((ConstraintLayout) rootView, closeFeedback, feedbackDescription,
          feedbackSendButton, feedbackTextInput, feedbackTextInputLayout, feedbackTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view in readable form rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
