/*
 * Gives typed access to the views of the campaign screen. inflate builds activity_campain and
 * hands its root to bind, which finds the header text, the back arrow and the campaign image by
 * id. bind stores them with the FrameLayout root in final fields. Callers use getRoot as the
 * content view and the fields to fill in or wire up the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class ActivityCampainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView campainHeader;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView imageCampaign;

  private ActivityCampainBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView campainHeader, @NonNull ImageView goBackArrow,
      @NonNull ImageView imageCampaign) {
    this.rootView = rootView;
    this.campainHeader = campainHeader;
    // The back arrow is looked up under the id go_back_arrow but exposed as backArrow, so renaming
    // either side does not rename the other.
    this.backArrow = goBackArrow;
    this.imageCampaign = imageCampaign;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still lets the parent supply layout parameters for the
    // root. The view is added by hand below only when asked, which means a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_campain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.campain_header;
      MaterialTextView campainHeader = ViewBindings.findChildViewById(rootView, id);
      if (campainHeader == null) {
        break missingId;
      }

      id = R.id.go_back_arrow;
      ImageView goBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (goBackArrow == null) {
        break missingId;
      }

      id = R.id.image_campaign;
      ImageView imageCampaign = ViewBindings.findChildViewById(rootView, id);
      if (imageCampaign == null) {
        break missingId;
      }

      return new ActivityCampainBinding((FrameLayout) rootView, campainHeader, goBackArrow,
          imageCampaign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
