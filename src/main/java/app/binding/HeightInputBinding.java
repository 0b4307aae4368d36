/*
 * Binds the height input screen, whose ConstraintLayout root holds a FragmentContainerView and a
 * question text. Both inflate methods inflate fragment_height and pass its root to bind; the
 * one-argument form uses no parent. bind reuses the root as container and looks up the two
 * children. It throws a NullPointerException naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class HeightInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, reachable as a public field.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Found under height_input_frame_container; this binding only holds a reference to it and adds
   * no fragment.
   */
  @NonNull
  public final FragmentContainerView heightInputFrame;

  @NonNull
  public final MaterialTextView questionText;

  private HeightInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull FragmentContainerView heightInputFrame,
      @NonNull MaterialTextView questionText) {
    this.rootView = rootView;
    this.container = container;
    this.heightInputFrame = heightInputFrame;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeightInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets default layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeightInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the returned view is the layout root; the parent, if given, is
    // attached to by hand below.
    View root = inflater.inflate(R.layout.fragment_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeightInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the container; the cast fails with ClassCastException if fragment_height's
      // root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.height_input_frame_container;
      FragmentContainerView heightInputFrame = ViewBindings.findChildViewById(rootView, id);
      if (heightInputFrame == null) {
        break missingId;
      }

      // Searched only after the fragment container is found, so a missing container is reported
      // first.
      id = R.id.height_input_question_text;
      MaterialTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      return new HeightInputBinding((ConstraintLayout) rootView, container, heightInputFrame,
          questionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
