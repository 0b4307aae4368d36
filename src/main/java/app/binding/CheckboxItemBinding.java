/*
 * Wraps an inflated FrameLayout and exposes its checkbox as a typed field. bind finds the checkbox
 * below the root, throws a NullPointerException naming the id if it is absent, and otherwise
 * returns a binding in which the root and the container field refer to the same view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.norvolio.wannawell.R;

public final class CheckboxItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCheckBox actionCheckbox;

  @NonNull
  public final FrameLayout checkboxContainer;

  private CheckboxItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCheckBox actionCheckbox, @NonNull FrameLayout checkboxContainer) {
    this.rootView = rootView;
    this.actionCheckbox = actionCheckbox;
    this.checkboxContainer = checkboxContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxItemBinding bind(@NonNull View rootView) {
    // The lookup only searches the subtrees of rootView's children, so the checkbox must sit below
    // the root, never on the root itself.
    MaterialCheckBox actionCheckbox = ViewBindings.findChildViewById(rootView, R.id.action_checkbox);
    if (actionCheckbox == null) {
      String missingId = rootView.getResources().getResourceName(R.id.action_checkbox);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // No search is done here because the container is rootView itself; a root that is not a
    // FrameLayout makes this cast throw ClassCastException.
    FrameLayout checkboxContainer = (FrameLayout) rootView;

    return new CheckboxItemBinding((FrameLayout) rootView, actionCheckbox, checkboxContainer);
  }
}
