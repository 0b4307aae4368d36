/*
 * Binds the views of a screen layout with a back arrow, title, description, login button, an inner
 * ConstraintLayout and three Guidelines. inflate and inflateInternal create the view tree from
 * R.layout.activity_forgot_password_success and pass it straight to bind; bind can also be called
 * on a tree inflated elsewhere. bind checks the eight children in a fixed order and throws naming
 * the first absent one, so a returned binding always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class ForgotPasswordSuccessBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButtonArrow;

  @NonNull
  public final MaterialTextView description;

  /**
   * The Guidelines go through the missing-view check just like the visible views, so removing one
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline endGuideline;

  /**
   * A nested ConstraintLayout found by id below the root, so it is a different object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout innerConstraint;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final Guideline topGuideline;

  private ForgotPasswordSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButtonArrow, @NonNull MaterialTextView description,
      @NonNull Guideline endGuideline, @NonNull ConstraintLayout innerConstraint,
      @NonNull MaterialButton loginButton, @NonNull Guideline startGuideline,
      @NonNull MaterialTextView title, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.backButtonArrow = backButtonArrow;
    this.description = description;
    this.endGuideline = endGuideline;
    this.innerConstraint = innerConstraint;
    this.loginButton = loginButton;
    this.startGuideline = startGuideline;
    this.title = title;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The first null breaks out to the throw, and the remaining lookups are never attempted.
    missingId: {
      id = R.id.back_button_arrow;
      ImageView backButtonArrow = ViewBindings.findChildViewById(rootView, id);
      if (backButtonArrow == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.inner_constraint;
      ConstraintLayout innerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (innerConstraint == null) {
        break missingId;
      }

      id = R.id.login_button;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // Reached only after all eight views were found; the root itself is cast, not searched for.
      return new ForgotPasswordSuccessBinding((ConstraintLayout) rootView, backButtonArrow,
          description, endGuideline, innerConstraint, loginButton, startGuideline, title,
          topGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ForgotPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a parent and is never
    // attached.
    return inflateInternal(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordSuccessBinding inflateInternal(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted. A non-null parent still
    // lets the inflater build layout params for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_forgot_password_success, parent, false);
    // parent is dereferenced only in this branch, so a null parent works only with attachToParent
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new tree goes through the same checks as any other root, so a layout missing one of the
    // ids throws here.
    return bind(root);
  }
}
