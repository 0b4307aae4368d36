/*
 * Binds the item_warning_private_community card, whose only required child is the
 * privacy_warning_text view. It follows the same inflate-then-bind path as the other item
 * bindings: inflate never attaches the view during inflation. bind either returns a complete
 * binding or throws NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWarningPrivateCommunityBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final MaterialTextView privacyWarningText;

  private ItemWarningPrivateCommunityBinding(MaterialCardView rootView,
      MaterialTextView privacyWarningText) {
    this.rootView = rootView;
    this.privacyWarningText = privacyWarningText;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ItemWarningPrivateCommunityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_warning_private_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWarningPrivateCommunityBinding bind(View rootView) {
    int id;
    missingId: {
      // With a single lookup, there is one way to reach the throw: no view with this id exists
      // under the root, for example when bind is handed a view inflated from another layout.
      id = R.id.privacy_warning_text;
      MaterialTextView privacyWarningText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyWarningText == null) {
        break missingId;
      }

      // The root cast runs only on success, so a root that is not a MaterialCardView fails with
      // ClassCastException, not with the missing-view message.
      return new ItemWarningPrivateCommunityBinding((MaterialCardView) rootView, privacyWarningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
