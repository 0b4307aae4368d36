/*
 * Binds the activity_personalized layout under a ConstraintLayout root, exposing a circular
 * progress indicator, a title, a description and an image. Both inflate overloads end in bind.
 * bind resolves the four children by ID and throws with the resource name of the first one
 * missing. getRoot returns the root that was passed to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class PersonalizedBinding implements ViewBinding {
  // <editor-fold desc="Fields">
  public final CircularProgressIndicator progressIndicator;
  public final MaterialTextView description;
  public final ImageView image;
  public final MaterialTextView title;
  // </editor-fold>
  private final ConstraintLayout rootView;

  private PersonalizedBinding(final ConstraintLayout rootView,
      final CircularProgressIndicator progressIndicator, final MaterialTextView description,
      final ImageView image, final MaterialTextView title) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  /**
   * The checks run in this order: progress indicator, description, image, title. progressIndicator
   * comes from circular_progress and image from personalized_image, so those are the IDs the
   * layout must define.
   */
  public static PersonalizedBinding bind(final View rootView) {
    int id;
    // Leaving this block means a required view is missing; id holds its resource ID.
    missingId: {
      // <editor-fold desc="Views">
      id = R.id.circular_progress;
      final CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.description;
      final MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.personalized_image;
      final ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      final MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // </editor-fold>
      return new PersonalizedBinding((ConstraintLayout) rootView, progressIndicator, description,
          image, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public static PersonalizedBinding inflate(final LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the inflated root detached, and addView below
    // is never reached.
    return PersonalizedBinding.inflate(inflater, null, false);
  }

  public static PersonalizedBinding inflate(final LayoutInflater inflater, final ViewGroup rootView,
      final boolean attachToRoot) {
    // Inflating with false keeps the layout root as the return value instead of the parent; bind
    // relies on this, because it casts that view to ConstraintLayout.
    final var root = inflater.inflate(R.layout.activity_personalized, rootView, false);
    if (attachToRoot) {
      // Needs a non-null parent when attachToRoot is true.
      rootView.addView(root);
    }
    return PersonalizedBinding.bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
