/*
 * Wraps an action bar of three controls that was inflated elsewhere. bind looks up the back,
 * favorite and share children of the given root by resource id and passes each found view to its
 * own nested binding's bind method. It keeps the results in final public fields for callers. The
 * class offers only bind, so the caller must supply the view tree, and its root must be a
 * ConstraintLayout because bind casts it to one.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvolio.wannawell.R;

public final class ActionButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionIconBinding backContainer;

  @NonNull
  public final CheckboxItemBinding favoriteContainer;

  @NonNull
  public final ActionIconBinding shareContainer;

  private ActionButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionIconBinding backContainer,
      @NonNull CheckboxItemBinding favoriteContainer,
      @NonNull ActionIconBinding shareContainer) {
    this.rootView = rootView;
    this.backContainer = backContainer;
    this.favoriteContainer = favoriteContainer;
    this.shareContainer = shareContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionButtonsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path with id still
    // holding the id being searched, so a layout missing both the back and share views reports
    // only the back container.
    missingId: {
      id = R.id.back_container;
      View backContainer = ViewBindings.findChildViewById(rootView, id);
      if (backContainer == null) {
        break missingId;
      }
      ActionIconBinding binding_backContainer = ActionIconBinding.bind(backContainer);

      id = R.id.favorite_container;
      View favoriteContainer = ViewBindings.findChildViewById(rootView, id);
      if (favoriteContainer == null) {
        break missingId;
      }
      CheckboxItemBinding binding_favoriteContainer = CheckboxItemBinding.bind(favoriteContainer);

      id = R.id.share_container;
      View shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }
      ActionIconBinding binding_shareContainer = ActionIconBinding.bind(shareContainer);

      return new ActionButtonsBinding((ConstraintLayout) rootView, binding_backContainer,
          binding_favoriteContainer, binding_shareContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
