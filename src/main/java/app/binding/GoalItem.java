/*
 * Binds one item_goals row: a ConstraintLayout root containing a card, an image and a name text.
 * inflate creates a detached row, attaches it if asked, and hands it to bind. bind finds the three
 * children and builds the wrapper, or throws a NullPointerException naming the first id it could
 * not find.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class GoalItem implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView containerCard;

  @NonNull
  public final ImageView goalImage;

  @NonNull
  public final MaterialTextView goalName;

  private GoalItem(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView containerCard,
      @NonNull ImageView goalImage, @NonNull MaterialTextView goalName) {
    this.rootView = rootView;
    this.containerCard = containerCard;
    this.goalImage = goalImage;
    this.goalName = goalName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalItem inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run container_card, then goal_image, then goal_name. If an id occurs more than once,
   * the match under the earliest direct child of the root wins, because findChildViewById walks
   * the root's children in order.
   */
  @NonNull
  public static GoalItem bind(@NonNull View rootView) {
    // A missing child view leaves the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.container_card;
      MaterialCardView containerCard = ViewBindings.findChildViewById(rootView, id);
      if (containerCard == null) {
        break missingId;
      }

      id = R.id.goal_image;
      ImageView goalImage = ViewBindings.findChildViewById(rootView, id);
      if (goalImage == null) {
        break missingId;
      }

      id = R.id.goal_name;
      MaterialTextView goalName = ViewBindings.findChildViewById(rootView, id);
      if (goalName == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of another type still passes all three
      // lookups and then fails here with ClassCastException.
      return new GoalItem((ConstraintLayout) rootView, containerCard, goalImage, goalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
