/*
 * Inflates or wraps item_guided_content_slider, a ConstraintLayout holding a shaped banner image
 * and description and name texts. inflate always creates the view detached, optionally adds it to
 * the parent, and then calls bind. bind resolves the three children in order and throws on the
 * first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class SolraRexSliderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView contentBanner;

  public final MaterialTextView description;

  public final MaterialTextView name;

  private SolraRexSliderBinding(ConstraintLayout rootView, ShapeableImageView contentBanner,
      MaterialTextView description, MaterialTextView name) {
    this.rootView = rootView;
    this.contentBanner = contentBanner;
    this.description = description;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists. When attachToParent is true, parent must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static SolraRexSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so root is the item's own ConstraintLayout, and the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_guided_content_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolraRexSliderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.content_banner;
      ShapeableImageView contentBanner = ViewBindings.findChildViewById(rootView, id);
      if (contentBanner == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // R.id.name and R.id.description are generic ids that other layouts may share. The lookup
      // only searches under this root, so the first matching view beneath it is used.
      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The constructor call runs only after all three lookups succeed, and the cast rejects any
      // root that is not a ConstraintLayout.
      return new SolraRexSliderBinding((ConstraintLayout) rootView, contentBanner, description, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
