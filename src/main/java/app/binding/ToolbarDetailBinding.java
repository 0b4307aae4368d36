/*
 * Binds a toolbar whose root ConstraintLayout contains a back-arrow image. bind requires only that
 * one child and exposes the root both through getRoot and as the container field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvolio.wannawell.R;

public final class ToolbarDetailBinding implements ViewBinding {
  @NonNull private final ConstraintLayout root;

  @NonNull public final ImageView backArrow;

  @NonNull public final ConstraintLayout container;

  private ToolbarDetailBinding(@NonNull ConstraintLayout root, @NonNull ImageView backArrow,
      @NonNull ConstraintLayout container) {
    this.root = root;
    this.backArrow = backArrow;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar_detail_title_back_arrow;
      ImageView backArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than looked up, so it cannot be missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ToolbarDetailBinding((ConstraintLayout) rootView, backArrow, container);
    }
    // Reached only when the back-arrow lookup fails, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
