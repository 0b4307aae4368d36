/*
 * Wraps an already inflated badge card whose root must be a BadgeCardView, and exposes its content
 * image and premium badge as typed fields. The static bind method finds both children by id and
 * builds the instance through the private constructor. There is no inflate method here, so the
 * caller always supplies the root view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.BadgeCardView;
import com.norvolio.wannawell.ui.custom.BadgeTypeView;

public final class BadgeCardBinding implements ViewBinding {
  private final BadgeCardView rootView;

  public final ImageView contentImage;

  public final BadgeTypeView premiumBadge;

  private BadgeCardBinding(BadgeCardView rootView, ImageView contentImage,
      BadgeTypeView premiumBadge) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.premiumBadge = premiumBadge;
  }

  @Override
  @NonNull
  public BadgeCardView getRoot() {
    return rootView;
  }

  /**
   * The cast in the return statement runs only after both children are found, and it throws
   * ClassCastException if rootView is not a BadgeCardView.
   */
  @NonNull
  public static BadgeCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.content_image;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.premium_badge;
      BadgeTypeView premiumBadge = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadge == null) {
        break missingId;
      }

      return new BadgeCardBinding((BadgeCardView) rootView, contentImage, premiumBadge);
    }
    // getResourceName turns the int id into a "package:id/name" string, so a missing badge is
    // reported as ...:id/premium_badge rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
