/*
 * Binds a small badge layout, an icon plus a name text inside a ConstraintLayout root, to final
 * fields. inflate creates the view from R.layout.item_earned_badge_profile_layout, optionally adds
 * it to a parent, and then calls bind. bind can also be used alone on an existing root. bind
 * throws if either child is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class EarnedBadgeProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView earnedBadgeIcon;

  @NonNull
  public final MaterialTextView earnedBadgeName;

  /**
   * Private, so every instance comes from bind with both children already found.
   */
  private EarnedBadgeProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView earnedBadgeIcon, @NonNull MaterialTextView earnedBadgeName) {
    this.rootView = rootView;
    this.earnedBadgeIcon = earnedBadgeIcon;
    this.earnedBadgeName = earnedBadgeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarnedBadgeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so layout params come from it, but never lets the inflater attach. When
    // attachToParent is true, addView attaches the view below, and the parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_earned_badge_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind is used whether or not the view was attached, so an attached and an unattached
    // badge end up with identical references.
    return bind(root);
  }

  @NonNull
  public static EarnedBadgeProfileBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.earned_badge_icon;
      ImageView earnedBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (earnedBadgeIcon == null) {
        break missingId;
      }

      id = R.id.earned_badge_name;
      MaterialTextView earnedBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (earnedBadgeName == null) {
        break missingId;
      }

      // The cast is the last step. A root that is not a ConstraintLayout fails with
      // ClassCastException after both children were found.
      return new EarnedBadgeProfileBinding((ConstraintLayout) rootView, earnedBadgeIcon,
          earnedBadgeName);
    }
    // If earned_badge_icon is missing, the second lookup never runs and the message names
    // earned_badge_icon, even when earned_badge_name is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
