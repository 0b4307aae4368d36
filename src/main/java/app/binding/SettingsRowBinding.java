/*
 * Binds a settings row of an icon, a title, a value text and an arrow image under a
 * ConstraintLayout root. bind checks the four ids in turn and builds the binding, or throws a
 * NullPointerException naming the first absent one. There is no inflate, so the row must be
 * inflated elsewhere and its root passed in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView arrowRight;

  public final ImageView rowIcon;

  public final MaterialTextView rowTitle;

  public final MaterialTextView rowValue;

  private SettingsRowBinding(ConstraintLayout rootView, ImageView arrowRight, ImageView rowIcon,
      MaterialTextView rowTitle, MaterialTextView rowValue) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.rowIcon = rowIcon;
    this.rowTitle = rowTitle;
    this.rowValue = rowValue;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups are relative to rootView, so it must be the row's root, not one of its children.
   */
  public static SettingsRowBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrow_right;
      ImageView arrowRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.row_icon;
      ImageView rowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rowIcon == null) {
        break missingId;
      }

      id = R.id.row_title;
      MaterialTextView rowTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      id = R.id.row_value;
      MaterialTextView rowValue = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (rowValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed.
      return new SettingsRowBinding((ConstraintLayout) rootView, arrowRight, rowIcon, rowTitle,
          rowValue);
    }
    // If row_title is found but row_value is absent, id holds row_value and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
