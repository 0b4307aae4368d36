/*
 * Holds typed references to an icon view and a name text inside a ConstraintLayout root built from
 * the item_badge_layout resource. inflate creates the view tree and hands its root to bind. bind
 * looks up both children by id, stops at the first absent one, and only then builds the holder.
 * getRoot returns that same root so the caller can attach or show it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EarnedBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView earnedBadgeIcon;

  @NonNull
  public final MaterialTextView earnedBadgeName;

  private EarnedBadgeBinding(@NonNull ConstraintLayout rootView,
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
  public static EarnedBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root layout params taken
    // from that parent without adding it, so it is never added twice. The add happens below only
    // when attachToParent is true, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_badge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarnedBadgeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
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

      return new EarnedBadgeBinding((ConstraintLayout) rootView, earnedBadgeIcon, earnedBadgeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
