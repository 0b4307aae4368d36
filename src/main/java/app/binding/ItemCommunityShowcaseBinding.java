/*
 * Binds the community showcase card layout to typed fields: inflate builds the view tree and
 * passes it to bind, which finds the image and title children by id and wraps them with the root
 * card. A missing child raises an exception naming its resource, so callers get a complete binding
 * or none.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCommunityShowcaseBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final MaterialTextView title;

  private ItemCommunityShowcaseBinding(@NonNull MaterialCardView rootView,
      @NonNull CircleImageView image, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root rather than the parent, so bind
    // searches the right tree; the root is added by hand only when asked.
    View root = inflater.inflate(R.layout.item_community_showcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityShowcaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break leaves it naming the missing view for the message
    // below.
    int id;
    missingId: {
      id = R.id.showcase_community_image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.showcase_community_title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemCommunityShowcaseBinding((MaterialCardView) rootView, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
