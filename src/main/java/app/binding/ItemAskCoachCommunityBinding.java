/*
 * Connects the views of the item_ask_coach_community layout to typed fields: a MaterialCardView
 * root holding an image view and a text view. inflate builds the view tree from the layout and
 * hands the root to bind. bind finds each required child by id and either returns a binding
 * holding all of them or throws on the first one that is absent. Once built, a binding never
 * changes, and getRoot returns the same card that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAskCoachCommunityBinding implements ViewBinding {
  private final MaterialCardView rootView;

  /**
   * Non-null whenever a binding exists, because bind returns only after finding both children.
   */
  public final ShapeableImageView communityImage;

  public final MaterialTextView communityName;

  private ItemAskCoachCommunityBinding(MaterialCardView rootView,
      ShapeableImageView communityImage, MaterialTextView communityName) {
    this.rootView = rootView;
    this.communityImage = communityImage;
    this.communityName = communityName;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ItemAskCoachCommunityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // inflate passes false so the inflater does not attach the view, then adds it by hand if
    // asked; either way bind receives the same root. When attachToParent is true, parent must not
    // be null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_ask_coach_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAskCoachCommunityBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that was not
    // found.
    missingId: {
      id = R.id.community_image;
      ShapeableImageView communityImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (communityImage == null) {
        break missingId;
      }

      id = R.id.community_name;
      MaterialTextView communityName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a
      // MaterialCardView throws ClassCastException rather than the missing-view message.
      return new ItemAskCoachCommunityBinding((MaterialCardView) rootView, communityImage,
          communityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
