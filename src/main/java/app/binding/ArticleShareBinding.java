/*
 * Wraps an article share view that the caller has already inflated. It exposes the share button,
 * the preview image, the square and story share cards, a guideline and a top line as fields. bind
 * is the only way to build it: it checks the six IDs in order and throws a NullPointerException
 * naming the first one that is absent. Otherwise it returns a binding whose fields are all
 * non-null.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.norvolio.wannawell.R;

public final class ArticleShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by article_share_button.
   */
  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final ShapeableImageView articleShareImage;

  /**
   * Typed as MaterialCardView although named as buttons; found under
   * article_share_square_image_button and article_share_story_image_button.
   */
  @NonNull
  public final MaterialCardView squareShareButton;

  @NonNull
  public final MaterialCardView storyShareButton;

  /**
   * Resolved from guideline14; a Guideline is invisible at runtime, and the field allows its
   * constraint position to be adjusted.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View popupTopLine;

  private ArticleShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton shareButton, @NonNull ShapeableImageView shareImage,
      @NonNull MaterialCardView squareShareButton, @NonNull MaterialCardView storyShareButton,
      @NonNull Guideline guideline, @NonNull View popupTopLine) {
    this.rootView = rootView;
    this.shareButton = shareButton;
    this.articleShareImage = shareImage;
    this.squareShareButton = squareShareButton;
    this.storyShareButton = storyShareButton;
    this.guideline = guideline;
    this.popupTopLine = popupTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleShareBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a failed lookup it names the missing view in the
    // exception.
    int id;
    missingId: {
      id = R.id.article_share_button;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.article_share_image;
      ShapeableImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.article_share_square_image_button;
      MaterialCardView squareShareButton = ViewBindings.findChildViewById(rootView, id);
      if (squareShareButton == null) {
        break missingId;
      }

      id = R.id.article_share_story_image_button;
      MaterialCardView storyShareButton = ViewBindings.findChildViewById(rootView, id);
      if (storyShareButton == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.popup_top_line;
      View popupTopLine = ViewBindings.findChildViewById(rootView, id);
      if (popupTopLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ArticleShareBinding((ConstraintLayout) rootView, shareButton, shareImage,
          squareShareButton, storyShareButton, guideline, popupTopLine);
    }
    // Example: with article_share_button and article_share_image present but
    // article_share_square_image_button absent, the message names that third ID and the last two
    // IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
