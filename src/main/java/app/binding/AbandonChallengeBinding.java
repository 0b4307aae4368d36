/*
 * Holds typed references to the views of a layout whose root is a ConstraintLayout: two buttons, a
 * question text, a list, a footer text and a plain view. Callers get an instance through bind,
 * which looks up each child by resource id in a fixed order. bind either returns an instance with
 * every field set or throws, and the constructor is private, so no instance exists with a missing
 * view. getRoot hands back the same root that bind received.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class AbandonChallengeBinding implements ViewBinding {
  /**
   * Root view passed to bind, after the cast to ConstraintLayout; getRoot returns it unchanged.
   */
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton abandonButton;

  @NonNull
  public final MaterialTextView abandonQuestion;

  @NonNull
  public final RecyclerView answersList;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final View popupTopLine;

  private AbandonChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton abandonButton, @NonNull MaterialTextView abandonQuestion,
      @NonNull MaterialButton cancelButton, @NonNull View popupTopLine,
      @NonNull RecyclerView answersList, @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.abandonButton = abandonButton;
    this.abandonQuestion = abandonQuestion;
    this.cancelButton = cancelButton;
    this.popupTopLine = popupTopLine;
    this.answersList = answersList;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbandonChallengeBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when a break leaves the block it still holds the first id
    // that was not found.
    int id;
    missingId: {
      id = R.id.abandon_button;
      MaterialButton abandonButton = ViewBindings.findChildViewById(rootView, id);
      // A null result jumps out of the labeled block, past the return, to the error path below;
      // the later lookups are skipped.
      if (abandonButton == null) {
        break missingId;
      }

      id = R.id.abandon_question;
      MaterialTextView abandonQuestion = ViewBindings.findChildViewById(rootView, id);
      if (abandonQuestion == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.popup_top_line;
      View popupTopLine = ViewBindings.findChildViewById(rootView, id);
      if (popupTopLine == null) {
        break missingId;
      }

      id = R.id.rvAbandonChallengeAnswers;
      RecyclerView answersList = ViewBindings.findChildViewById(rootView, id);
      if (answersList == null) {
        break missingId;
      }

      id = R.id.textView10;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new AbandonChallengeBinding((ConstraintLayout) rootView, abandonButton,
          abandonQuestion, cancelButton, popupTopLine, answersList, footerText);
    }
    // Turns the failing id into its resource name; a missing textView10, for example, is reported
    // under that entry name as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
