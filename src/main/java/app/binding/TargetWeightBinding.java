/*
 * Inflates or binds the target-weight screen from fragment_target_weight, exposing its root as
 * container plus a fragment host and a question text. bind checks two ids in order and either
 * returns a complete binding or throws a NullPointerException naming the absent id.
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

public final class TargetWeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView frameContainer;

  @NonNull
  public final MaterialTextView questionText;

  private TargetWeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FragmentContainerView frameContainer,
      @NonNull MaterialTextView questionText) {
    this.rootView = rootView;
    this.container = container;
    this.frameContainer = frameContainer;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TargetWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TargetWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_target_weight, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TargetWeightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as container, so no lookup can fail for it. A root that is not a
      // ConstraintLayout throws ClassCastException here, before either id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.weight_input_frame_container;
      FragmentContainerView frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // Only reached when weight_input_frame_container exists, so if both views are missing the
      // message names the frame container.
      id = R.id.weight_input_question_text;
      MaterialTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      return new TargetWeightBinding((ConstraintLayout) rootView, container, frameContainer,
          questionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
