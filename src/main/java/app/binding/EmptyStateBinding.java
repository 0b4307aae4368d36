/*
 * Binds a LinearLayout-rooted empty-state view to its explore button, the only child it requires.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norvolio.wannawell.R;

public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton exploreButton;

  private EmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton exploreButton) {
    this.rootView = rootView;
    this.exploreButton = exploreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the single lookup, so any failure message names empty_state_explore_button.
      // Bindings that include this layout, such as MyDayBinding, inherit this requirement through
      // their call to bind.
      id = R.id.empty_state_explore_button;
      MaterialButton exploreButton = ViewBindings.findChildViewById(rootView, id);
      if (exploreButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of another type throws
      // ClassCastException.
      return new EmptyStateBinding((LinearLayout) rootView, exploreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
