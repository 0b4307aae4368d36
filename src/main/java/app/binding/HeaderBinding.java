/*
 * Binds a small header layout with a ConstraintLayout root that must contain an icon and a text
 * view; bind returns a binding only if both are found and otherwise throws, naming the missing
 * one.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class HeaderBinding implements ViewBinding {
  // <editor-fold desc="Fields">
  public final ImageView headerIcon;
  /**
   * Bound from the header_text ID.
   */
  public final MaterialTextView text;
  // </editor-fold>
  private final ConstraintLayout rootView;

  private HeaderBinding(final ConstraintLayout rootView, final ImageView icon,
      final MaterialTextView text) {
    this.rootView = rootView;
    this.headerIcon = icon;
    this.text = text;
  }

  /**
   * The icon is checked before the text, so a layout lacking both reports header_icon. The root is
   * cast to ConstraintLayout only on the success path.
   */
  public static HeaderBinding bind(final View rootView) {
    int id;
    // Leaving this block means a required view is missing; id holds its resource ID.
    missingId: {
      // <editor-fold desc="Views">
      id = R.id.header_icon;
      final ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.header_text;
      final MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      // </editor-fold>
      return new HeaderBinding((ConstraintLayout) rootView, icon, text);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
