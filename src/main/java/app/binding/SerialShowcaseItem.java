/*
 * Binds one item_serial_show_case card: a MaterialCardView root with a BadgeCardView, a
 * ShapeableImageView, a BadgeTypeView state badge, and three texts for title, description and
 * included challenge count. inflate creates the row and bind finds six children in order. bind
 * then builds the wrapper through the private constructor, or throws naming the first id it did
 * not find. Unlike FilterRecipeItem and SelectionTaskItem, the root is not exposed as a separate
 * card field, so getRoot is the only way to reach it.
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

public final class SerialShowcaseItem implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * If the view under image_card is not a BadgeCardView, the assignment in bind throws
   * ClassCastException instead of the missing-id error; the same holds for item_state_badge and
   * BadgeTypeView.
   */
  @NonNull
  public final BadgeCardView imageCard;

  @NonNull
  public final MaterialTextView includedChallengeCountText;

  @NonNull
  public final MaterialTextView itemDescription;

  @NonNull
  public final ShapeableImageView itemImage;

  @NonNull
  public final BadgeTypeView itemStateBadge;

  @NonNull
  public final MaterialTextView itemTitle;

  private SerialShowcaseItem(@NonNull MaterialCardView rootView, @NonNull BadgeCardView imageCard,
      @NonNull MaterialTextView includedChallengeCountText,
      @NonNull MaterialTextView itemDescription, @NonNull ShapeableImageView itemImage,
      @NonNull BadgeTypeView itemStateBadge, @NonNull MaterialTextView itemTitle) {
    this.rootView = rootView;
    this.imageCard = imageCard;
    this.includedChallengeCountText = includedChallengeCountText;
    this.itemDescription = itemDescription;
    this.itemImage = itemImage;
    this.itemStateBadge = itemStateBadge;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false even when attaching, then calls addView itself. This way bind
   * always receives the item root and never the parent, which the inflater would return if it
   * attached the view.
   */
  @NonNull
  public static SerialShowcaseItem inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_serial_show_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The six lookups run in the order image_card, included_challenge_count_text, item_description,
   * item_image, item_state_badge, item_title. The first null ends the block, and only that id is
   * reported.
   */
  @NonNull
  public static SerialShowcaseItem bind(@NonNull View rootView) {
    // A missing child view leaves the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.image_card;
      BadgeCardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.included_challenge_count_text;
      MaterialTextView includedChallengeCountText = ViewBindings.findChildViewById(rootView, id);
      if (includedChallengeCountText == null) {
        break missingId;
      }

      id = R.id.item_description;
      MaterialTextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.item_image;
      ShapeableImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_state_badge;
      BadgeTypeView itemStateBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemStateBadge == null) {
        break missingId;
      }

      id = R.id.item_title;
      MaterialTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a card passes all six lookups and then throws
      // ClassCastException here.
      return new SerialShowcaseItem((MaterialCardView) rootView, imageCard,
          includedChallengeCountText, itemDescription, itemImage, itemStateBadge, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
