/*
 * Binds a layout whose ConstraintLayout root holds an image and two texts. bind casts the root,
 * looks up the three children and throws on the first missing ID. Otherwise it returns a binding
 * whose layout field and getRoot both point at that same root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class NoResultBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout layout;

  public final MaterialTextView noResultContent;

  public final ImageView noResultImage;

  public final MaterialTextView oopsText;

  private NoResultBinding(ConstraintLayout rootView, ConstraintLayout layout,
      MaterialTextView noResultContent, ImageView noResultImage, MaterialTextView oopsText) {
    this.rootView = rootView;
    this.layout = layout;
    this.noResultContent = noResultContent;
    this.noResultImage = noResultImage;
    this.oopsText = oopsText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NoResultBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // before any missing-view check runs. The cast result fills the layout field.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.no_result_content;
      MaterialTextView noResultContent = ViewBindings.findChildViewById(rootView, id);
      if (noResultContent == null) {
        break missingId;
      }

      id = R.id.no_result_image;
      ImageView noResultImage = ViewBindings.findChildViewById(rootView, id);
      if (noResultImage == null) {
        break missingId;
      }

      // oops_text is checked last, so it is reported only when no_result_content and
      // no_result_image are both present.
      id = R.id.oops_text;
      MaterialTextView oopsText = ViewBindings.findChildViewById(rootView, id);
      if (oopsText == null) {
        break missingId;
      }

      return new NoResultBinding((ConstraintLayout) rootView, layout, noResultContent, noResultImage,
          oopsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
