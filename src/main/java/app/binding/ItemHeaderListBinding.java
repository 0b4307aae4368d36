/*
 * Binds a layout whose root is a MaterialCardView holding a title, a description, an image, an
 * image container and a state badge. inflate creates the view from its layout resource and passes
 * it to bind. bind looks up the five children by id and either builds the binding or stops with a
 * NullPointerException naming the first missing one. The title view is stored under both itemTitle
 * and name, so code using either field works on the same view.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.BadgeCardView;
import com.norvolio.wannawell.ui.custom.BadgeTypeView;

public final class ItemHeaderListBinding implements ViewBinding {
  @NonNull private final MaterialCardView root;

  @NonNull public final MaterialTextView itemDescription;

  @NonNull public final ShapeableImageView itemImage;

  @NonNull public final BadgeCardView itemImageContainer;

  @NonNull public final BadgeTypeView itemStateBadge;

  @NonNull public final MaterialTextView itemTitle;

  /** The title view, as the task detail sheet names it. */
  @NonNull public final MaterialTextView name;

  /**
   * Only bind calls this, after confirming that every argument is non-null. It takes five child
   * views because name has no parameter of its own.
   */
  private ItemHeaderListBinding(@NonNull MaterialCardView root,
      @NonNull MaterialTextView itemDescription, @NonNull ShapeableImageView itemImage,
      @NonNull BadgeCardView itemImageContainer, @NonNull BadgeTypeView itemStateBadge,
      @NonNull MaterialTextView itemTitle) {
    this.root = root;
    this.itemDescription = itemDescription;
    this.itemImage = itemImage;
    this.itemImageContainer = itemImageContainer;
    this.itemStateBadge = itemStateBadge;
    this.itemTitle = itemTitle;
    // An alias, not a second lookup: name and itemTitle always hold the same instance, so a change
    // made through one shows through the other.
    this.name = itemTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemHeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent only for layout params, then added by hand if asked. The
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_header_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a failed lookup leaves the missing id here for the message
    // after the block.
    int id;
    missingId: {
      id = R.id.item_description;
      MaterialTextView itemDescription = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.item_image;
      ShapeableImageView itemImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_image_container;
      BadgeCardView itemImageContainer = (BadgeCardView) ViewBindings.findChildViewById(rootView, id);
      if (itemImageContainer == null) {
        break missingId;
      }

      id = R.id.item_state_badge;
      BadgeTypeView itemStateBadge = (BadgeTypeView) ViewBindings.findChildViewById(rootView, id);
      if (itemStateBadge == null) {
        break missingId;
      }

      id = R.id.item_title;
      MaterialTextView itemTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so a root of another type throws ClassCastException
      // here.
      return new ItemHeaderListBinding((MaterialCardView) rootView, itemDescription, itemImage,
          itemImageContainer, itemStateBadge, itemTitle);
    }
    // Lookups run in a fixed order, so if both item_image and item_title are absent, only
    // item_image is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
