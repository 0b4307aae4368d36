/*
 * Binds one challenge category item, whose root is a MaterialCardView holding an icon and a name
 * text. inflate builds the item against an optional parent and passes its root to bind. bind takes
 * the card from the root itself and looks up the two children by ID. rootView and cardView end up
 * referring to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class ChallengeCategoryItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same view as rootView, exposed as a public field while rootView stays private behind
   * getRoot.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView filterGoalIcon;

  @NonNull
  public final MaterialTextView goalName;

  private ChallengeCategoryItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView goalIcon,
      @NonNull MaterialTextView goalName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.filterGoalIcon = goalIcon;
    this.goalName = goalName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the card the parent's layout params without attaching it;
    // that form is the one to use when a container such as a RecyclerView attaches the view later.
    View root = inflater.inflate(R.layout.item_challenge_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root itself rather than a child, because findChildViewById searches only
      // below the root; the cast throws ClassCastException if the root is another type.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // If filter_goal_icon is absent, filter_goal_name is never searched and the error names the
      // icon ID.
      id = R.id.filter_goal_icon;
      ImageView goalIcon = ViewBindings.findChildViewById(rootView, id);
      if (goalIcon == null) {
        break missingId;
      }

      id = R.id.filter_goal_name;
      MaterialTextView goalName = ViewBindings.findChildViewById(rootView, id);
      if (goalName == null) {
        break missingId;
      }

      // The same root is passed twice, once as the private root and once as cardView.
      return new ChallengeCategoryItemBinding((MaterialCardView) rootView, cardView, goalIcon,
          goalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
