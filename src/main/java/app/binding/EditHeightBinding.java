/*
 * Binds the layout activity_edit_height, whose ConstraintLayout root holds a fragment container, a
 * toolbar and a next button. The one-argument inflate delegates to the three-argument form with no
 * parent. That form inflates the layout and hands the root to bind, which checks the three
 * children and builds a binding whose fields never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ContentDetailToolbar;

public final class EditHeightBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root, obtained by casting instead of by lookup.
   */
  public final ConstraintLayout rootLayout;

  public final FragmentContainerView frameContainer;

  public final ContentDetailToolbar toolbar;

  public final MaterialButton nextButton;

  private EditHeightBinding(ConstraintLayout rootView, ConstraintLayout rootLayout,
      FragmentContainerView frameContainer, ContentDetailToolbar toolbar,
      MaterialButton nextButton) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.frameContainer = frameContainer;
    this.toolbar = toolbar;
    this.nextButton = nextButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EditHeightBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  public static EditHeightBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditHeightBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException at once
      // instead of reporting a missing ID.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.frame_rv;
      FragmentContainerView frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.inner_constraint;
      // The ID inner_constraint must belong to a ContentDetailToolbar; a view of another class
      // under this ID throws ClassCastException at this assignment.
      ContentDetailToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.next_height;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      return new EditHeightBinding((ConstraintLayout) rootView, rootLayout, frameContainer, toolbar,
          nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
