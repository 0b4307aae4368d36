/*
 * Binds the fragment_number layout: a ConstraintLayout root with a FrameLayout, a RecyclerView and
 * a name text. The one-argument inflate delegates to the three-argument form with no parent, which
 * inflates detached, attaches if asked, and then calls bind to find the children and pass them to
 * the private constructor. The root is kept both as rootView and as the public container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class NumberFragment implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout frameRecycler;

  @NonNull
  public final RecyclerView horizontalPicker;

  @NonNull
  public final MaterialTextView textName;

  private NumberFragment(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull FrameLayout frameRecycler, @NonNull RecyclerView horizontalPicker,
      @NonNull MaterialTextView textName) {
    this.rootView = rootView;
    this.container = container;
    this.frameRecycler = frameRecycler;
    this.horizontalPicker = horizontalPicker;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so the root's
   * layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static NumberFragment inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberFragment inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberFragment bind(@NonNull View rootView) {
    // A missing child view leaves the block and is reported by its id below.
    int id;
    missingId: {
      // The cast runs first inside the block, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // R.id.frame_rv is also looked up by EditWeightActivity2, there as a FragmentContainerView.
      // Ids are shared per name across layouts, so each layout decides which view type sits under
      // it, and the assignment here requires a FrameLayout.
      id = R.id.frame_rv;
      FrameLayout frameRecycler = ViewBindings.findChildViewById(rootView, id);
      if (frameRecycler == null) {
        break missingId;
      }

      id = R.id.rv_horizontal_picker;
      RecyclerView horizontalPicker = ViewBindings.findChildViewById(rootView, id);
      if (horizontalPicker == null) {
        break missingId;
      }

      id = R.id.text_name;
      MaterialTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new NumberFragment((ConstraintLayout) rootView, container, frameRecycler,
          horizontalPicker, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
