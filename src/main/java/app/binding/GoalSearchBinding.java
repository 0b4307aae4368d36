/*
 * Binds a goal search layout with a ConstraintLayout root to typed references for a custom
 * toolbar, a text input and a TextInputLayout. bind is the only factory: it searches for the three
 * children in order and builds the holder once all are found. Otherwise it throws with the name of
 * the first absent id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ContentDetailToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoalSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentDetailToolbar goalContentDetailToolbar;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchLayout;

  private GoalSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentDetailToolbar goalContentDetailToolbar,
      @NonNull TextInputEditText searchInput, @NonNull TextInputLayout searchLayout) {
    this.rootView = rootView;
    this.goalContentDetailToolbar = goalContentDetailToolbar;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.goal_content_detail_toolbar;
      ContentDetailToolbar goalContentDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (goalContentDetailToolbar == null) {
        break missingId;
      }

      id = R.id.search_input;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_layout;
      // Lookup order only decides which id is reported when several are missing; it says nothing
      // about how the views nest in the layout.
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // All three references point into the same tree as rootView, so changes made through them
      // show in the view that getRoot returns.
      return new GoalSearchBinding((ConstraintLayout) rootView, goalContentDetailToolbar,
          searchInput, searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
