/*
 * Binds one challenge list item laid out in item_challenge_v3. inflate creates the card for a
 * given parent, and bind pulls out the name, description, image, image card and state badge by id,
 * keeping them with the MaterialCardView root. Only the three-argument inflate exists, so a caller
 * must always pass a parent, or null, and say whether to attach.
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

public final class ItemChallengeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The fields drop the challenge prefix of their ids: description comes from
   * challenge_description, name from challenge_name and imageCard from challenge_image_card, while
   * challengeImage keeps it.
   */
  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final ShapeableImageView challengeImage;

  @NonNull
  public final BadgeCardView imageCard;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final BadgeTypeView itemStateBadge;

  private ItemChallengeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView challengeDescription, @NonNull ShapeableImageView challengeImage,
      @NonNull BadgeCardView challengeImageCard, @NonNull MaterialTextView challengeName,
      @NonNull BadgeTypeView itemStateBadge) {
    this.rootView = rootView;
    this.description = challengeDescription;
    this.challengeImage = challengeImage;
    this.imageCard = challengeImageCard;
    this.name = challengeName;
    this.itemStateBadge = itemStateBadge;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is item_challenge_v3, so any replacement layout must keep every id bind
    // looks for. Inflating against parent without attaching gives the root layout parameters from
    // the parent; when attachToParent is true the root is added by hand, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_challenge_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.challenge_description;
      MaterialTextView challengeDescription = ViewBindings.findChildViewById(rootView, id);
      if (challengeDescription == null) {
        break missingId;
      }

      id = R.id.challenge_image;
      ShapeableImageView challengeImage = ViewBindings.findChildViewById(rootView, id);
      if (challengeImage == null) {
        break missingId;
      }

      id = R.id.challenge_image_card;
      BadgeCardView challengeImageCard = ViewBindings.findChildViewById(rootView, id);
      if (challengeImageCard == null) {
        break missingId;
      }

      id = R.id.challenge_name;
      MaterialTextView challengeName = ViewBindings.findChildViewById(rootView, id);
      if (challengeName == null) {
        break missingId;
      }

      id = R.id.item_state_badge;
      BadgeTypeView itemStateBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemStateBadge == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; the cast runs only after all five children have been
      // found, so a missing child is reported before a wrong root type.
      return new ItemChallengeBinding((MaterialCardView) rootView, challengeDescription,
          challengeImage, challengeImageCard, challengeName, itemStateBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
