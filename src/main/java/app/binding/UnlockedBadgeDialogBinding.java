/*
 * Binds the view tree of the unlocked badge dialog, which a caller has already inflated. bind
 * finds the title, close icon, description, badge image, name and share button by id and returns
 * them with the ConstraintLayout root. The class offers only bind, so the caller builds the
 * dialog's view and passes its root, and a root of another class fails the cast in bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class UnlockedBadgeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView congratDialogTitle;

  @NonNull
  public final ImageView unlockedBadgeCloseView;

  @NonNull
  public final MaterialTextView unlockedBadgeDescription;

  /**
   * Looked up under unlockedBadgeImage, the only camel-case id in this binding while every other
   * id here uses underscores, so the layout must match that spelling exactly.
   */
  @NonNull
  public final ImageView unlockedBadgeImage;

  @NonNull
  public final MaterialTextView unlockedBadgeName;

  @NonNull
  public final MaterialButton unlockedBadgeShareButton;

  private UnlockedBadgeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView congratDialogTitle,
      @NonNull ImageView unlockedBadgeCloseView,
      @NonNull MaterialTextView unlockedBadgeDescription,
      @NonNull ImageView unlockedBadgeImage,
      @NonNull MaterialTextView unlockedBadgeName,
      @NonNull MaterialButton unlockedBadgeShareButton) {
    this.rootView = rootView;
    this.congratDialogTitle = congratDialogTitle;
    this.unlockedBadgeCloseView = unlockedBadgeCloseView;
    this.unlockedBadgeDescription = unlockedBadgeDescription;
    this.unlockedBadgeImage = unlockedBadgeImage;
    this.unlockedBadgeName = unlockedBadgeName;
    this.unlockedBadgeShareButton = unlockedBadgeShareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockedBadgeDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups stop at the first missing view and leave its id in id, so a dialog layout
    // lacking both the badge image and the share button reports only unlockedBadgeImage.
    missingId: {
      id = R.id.congrat_dialog_title;
      MaterialTextView congratDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (congratDialogTitle == null) {
        break missingId;
      }

      id = R.id.unlocked_badge_close_view;
      ImageView unlockedBadgeCloseView = ViewBindings.findChildViewById(rootView, id);
      if (unlockedBadgeCloseView == null) {
        break missingId;
      }

      id = R.id.unlocked_badge_description;
      MaterialTextView unlockedBadgeDescription = ViewBindings.findChildViewById(rootView, id);
      if (unlockedBadgeDescription == null) {
        break missingId;
      }

      id = R.id.unlockedBadgeImage;
      ImageView unlockedBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (unlockedBadgeImage == null) {
        break missingId;
      }

      id = R.id.unlocked_badge_name;
      MaterialTextView unlockedBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (unlockedBadgeName == null) {
        break missingId;
      }

      id = R.id.unlocked_badge_share_button;
      MaterialButton unlockedBadgeShareButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockedBadgeShareButton == null) {
        break missingId;
      }

      return new UnlockedBadgeDialogBinding((ConstraintLayout) rootView, congratDialogTitle,
          unlockedBadgeCloseView, unlockedBadgeDescription, unlockedBadgeImage, unlockedBadgeName,
          unlockedBadgeShareButton);
    }
    // getResourceName turns the numeric id back into its resource name, so the thrown
    // NullPointerException names the missing view rather than a bare number; this path is reached
    // only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
