/*
 * Wraps an already-inflated completion dialog layout, whose root must be a ConstraintLayout, and
 * hands out typed references to its eight required children. The only entry point is bind. It
 * looks up each child by id in a fixed order and throws at the first one that is absent. Otherwise
 * it passes all of them to the private constructor, so every public field is set once and is
 * non-null. No inflate method exists here, so the caller must inflate the layout before binding
 * it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class ChallengeCompletionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView challengeCompletionDialogDescription;

  @NonNull
  public final ShapeableImageView challengeCompletionDialogIcon;

  @NonNull
  public final MaterialTextView challengeCompletionTitle;

  @NonNull
  public final ImageView closeCompletionChallenge;

  /**
   * firstGuideline holds the view with id guideline13 and secondGuideline the one with id
   * guideline7, so the field names do not follow the ids.
   */
  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final MaterialButton nextChallengeButton;

  @NonNull
  public final MaterialButton shareButton;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   * The parameters challengeCompletionDescription and challengeCompletionIcon are stored in fields
   * whose names add Dialog.
   */
  private ChallengeCompletionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView challengeCompletionDescription,
      @NonNull ShapeableImageView challengeCompletionIcon,
      @NonNull MaterialTextView challengeCompletionTitle,
      @NonNull ImageView closeCompletionChallenge, @NonNull Guideline firstGuideline,
      @NonNull Guideline secondGuideline, @NonNull MaterialButton nextChallengeButton,
      @NonNull MaterialButton shareButton) {
    this.rootView = rootView;
    this.challengeCompletionDialogDescription = challengeCompletionDescription;
    this.challengeCompletionDialogIcon = challengeCompletionIcon;
    this.challengeCompletionTitle = challengeCompletionTitle;
    this.closeCompletionChallenge = closeCompletionChallenge;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.nextChallengeButton = nextChallengeButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding when all eight children are present, and otherwise throws
   * NullPointerException rather than returning null. A rootView that is not a ConstraintLayout
   * passes every lookup but fails with ClassCastException at the final cast.
   */
  @NonNull
  public static ChallengeCompletionDialogBinding bind(@NonNull View rootView) {
    // The id of the first required child that is missing is reported in the exception.
    int id;
    missingId: {
      id = R.id.challenge_completion_dialog_description;
      MaterialTextView challengeCompletionDescription = ViewBindings.findChildViewById(rootView, id);
      if (challengeCompletionDescription == null) {
        break missingId;
      }

      // Example: if the icon and the title are both missing, the break here leaves id at the
      // icon's id. The message then names the icon, and the title is never checked.
      id = R.id.challenge_completion_dialog_icon;
      ShapeableImageView challengeCompletionIcon = ViewBindings.findChildViewById(rootView, id);
      if (challengeCompletionIcon == null) {
        break missingId;
      }

      id = R.id.challenge_completion_dialog_title;
      MaterialTextView challengeCompletionTitle = ViewBindings.findChildViewById(rootView, id);
      if (challengeCompletionTitle == null) {
        break missingId;
      }

      id = R.id.close_completion_challenge;
      ImageView closeCompletionChallenge = ViewBindings.findChildViewById(rootView, id);
      if (closeCompletionChallenge == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.next_challenge_button;
      MaterialButton nextChallengeButton = ViewBindings.findChildViewById(rootView, id);
      if (nextChallengeButton == null) {
        break missingId;
      }

      id = R.id.share_button_completed_challenge;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      return new ChallengeCompletionDialogBinding((ConstraintLayout) rootView,
          challengeCompletionDescription, challengeCompletionIcon, challengeCompletionTitle,
          closeCompletionChallenge, firstGuideline, secondGuideline, nextChallengeButton,
          shareButton);
    }
    // Reached only through a break. At that point id still holds the id whose lookup returned
    // null, and getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
