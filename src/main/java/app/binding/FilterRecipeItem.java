/*
 * Binds one item_filter_recipe row, a MaterialCardView root holding a single text view reached as
 * goalName. inflate creates the row and bind wraps it. The card field and rootView refer to the
 * same card.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class FilterRecipeItem implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialTextView goalName;

  private FilterRecipeItem(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull MaterialTextView goalName) {
    this.rootView = rootView;
    this.card = card;
    this.goalName = goalName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload, so callers always pass a parent and the attach flag.
   * Passing true with a null parent throws from addView.
   */
  @NonNull
  public static FilterRecipeItem inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterRecipeItem bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a MaterialCardView throws
    // ClassCastException even when filter_goal_name is present.
    MaterialCardView card = (MaterialCardView) rootView;

    // A missing child view leaves the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.filter_goal_name;
      MaterialTextView goalName = ViewBindings.findChildViewById(rootView, id);
      if (goalName == null) {
        break missingId;
      }

      return new FilterRecipeItem((MaterialCardView) rootView, card, goalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
