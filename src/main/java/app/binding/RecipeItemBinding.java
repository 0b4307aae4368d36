/*
 * Binds a list item whose MaterialCardView root holds an image, a title, a description, a badge
 * card, a state badge and a portion-and-time view. inflate builds the view from item_recipe and
 * forwards it to bind. bind looks up those six children by ID and throws on the first one missing;
 * otherwise it returns a binding whose fields stay fixed for the life of that view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.BadgeCardView;
import com.norvolio.wannawell.ui.custom.BadgeTypeView;
import com.norvolio.wannawell.ui.custom.PortionTimeInfoView;

public final class RecipeItemBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final BadgeCardView challengeImageCard;

  public final BadgeTypeView itemStateBadge;

  public final PortionTimeInfoView portionTimeInfo;

  public final MaterialTextView description;

  /**
   * Bound from the ID recipeImageLayout; that view must be a ShapeableImageView, or the assignment
   * in bind throws ClassCastException.
   */
  public final ShapeableImageView recipeImage;

  public final MaterialTextView recipeTitle;

  private RecipeItemBinding(MaterialCardView rootView, BadgeCardView challengeImageCard,
      BadgeTypeView itemStateBadge, PortionTimeInfoView portionTimeInfo,
      MaterialTextView description, ShapeableImageView recipeImage, MaterialTextView recipeTitle) {
    this.rootView = rootView;
    this.challengeImageCard = challengeImageCard;
    this.itemStateBadge = itemStateBadge;
    this.portionTimeInfo = portionTimeInfo;
    this.description = description;
    this.recipeImage = recipeImage;
    this.recipeTitle = recipeTitle;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static RecipeItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the parent serves only as a source of layout params for the root.
    // The card is attached by addView only when attachToParent is true, so a null parent must come
    // with false.
    View root = inflater.inflate(R.layout.item_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecipeItemBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // Lookups mix snake_case and camelCase IDs, such as challenge_image_card here and
      // recipeDescription below. Each must match the ID in the layout exactly.
      id = R.id.challenge_image_card;
      BadgeCardView challengeImageCard = ViewBindings.findChildViewById(rootView, id);
      if (challengeImageCard == null) {
        break missingId;
      }

      id = R.id.item_state_badge;
      BadgeTypeView itemStateBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemStateBadge == null) {
        break missingId;
      }

      id = R.id.portion_time_info_view;
      PortionTimeInfoView portionTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (portionTimeInfo == null) {
        break missingId;
      }

      id = R.id.recipeDescription;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.recipeImageLayout;
      ShapeableImageView recipeImage = ViewBindings.findChildViewById(rootView, id);
      if (recipeImage == null) {
        break missingId;
      }

      id = R.id.recipeTitle;
      MaterialTextView recipeTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeTitle == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only here, so a root of another type holding all six
      // children fails with ClassCastException after every lookup has passed.
      return new RecipeItemBinding((MaterialCardView) rootView, challengeImageCard, itemStateBadge,
          portionTimeInfo, description, recipeImage, recipeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
