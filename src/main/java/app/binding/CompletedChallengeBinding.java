/*
 * Binds a completed-challenge screen under a ConstraintLayout root: a background image, close and
 * share images, and three share buttons. Only bind is offered. It takes an already inflated root,
 * looks the six ids up in order and, on success, stores them with the root. On the first absent id
 * it throws a NullPointerException naming that resource.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.norvolio.wannawell.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CompletedChallengeBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout. bind casts the root to this type only after all six
   * lookups succeed.
   */
  private final ConstraintLayout rootView;

  public final ImageView completedChallengeBackgroundImage;

  public final ImageView completedChallengeClose;

  public final ImageView completedChallengeShareImage;

  public final MaterialButton shareWithIgStoriesButton;

  public final MaterialButton shareWithMessagesButton;

  public final MaterialButton shareWithOtherButton;

  private CompletedChallengeBinding(ConstraintLayout rootView,
      ImageView completedChallengeBackgroundImage, ImageView completedChallengeClose,
      ImageView completedChallengeShareImage, MaterialButton shareWithIgStoriesButton,
      MaterialButton shareWithMessagesButton, MaterialButton shareWithOtherButton) {
    this.rootView = rootView;
    this.completedChallengeBackgroundImage = completedChallengeBackgroundImage;
    this.completedChallengeClose = completedChallengeClose;
    this.completedChallengeShareImage = completedChallengeShareImage;
    this.shareWithIgStoriesButton = shareWithIgStoriesButton;
    this.shareWithMessagesButton = shareWithMessagesButton;
    this.shareWithOtherButton = shareWithOtherButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This class has no inflate method, so the caller must inflate the layout and pass its root.
   * Passing a child instead makes every lookup relative to that child, and ids outside it count as
   * missing.
   */
  public static CompletedChallengeBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.completed_challenge_background_image;
      ImageView completedChallengeBackgroundImage =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      // Each null check comes before id is reassigned. Without that order, the message would name
      // a later id than the one missing.
      if (completedChallengeBackgroundImage == null) {
        break missingId;
      }

      id = R.id.completed_challenge_close;
      ImageView completedChallengeClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (completedChallengeClose == null) {
        break missingId;
      }

      id = R.id.completed_challenge_share_image;
      ImageView completedChallengeShareImage =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (completedChallengeShareImage == null) {
        break missingId;
      }

      id = R.id.share_with_ig_stories_button;
      MaterialButton shareWithIgStoriesButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (shareWithIgStoriesButton == null) {
        break missingId;
      }

      id = R.id.share_with_messages_button;
      MaterialButton shareWithMessagesButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (shareWithMessagesButton == null) {
        break missingId;
      }

      id = R.id.share_with_other_button;
      MaterialButton shareWithOtherButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (shareWithOtherButton == null) {
        break missingId;
      }

      // A non-ConstraintLayout root gets this far only if all six children exist, and then fails
      // with ClassCastException.
      return new CompletedChallengeBinding((ConstraintLayout) rootView,
          completedChallengeBackgroundImage, completedChallengeClose, completedChallengeShareImage,
          shareWithIgStoriesButton, shareWithMessagesButton, shareWithOtherButton);
    }
    // With the close image present but the share image absent, id holds
    // completed_challenge_share_image, and the message ends with that name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
