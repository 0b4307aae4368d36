/*
 * Inflates or binds the activity_forgot_password_change layout and keeps one final reference per
 * child it needs. These are four guidelines, an animation view, a back arrow, a button, two texts,
 * an inner ConstraintLayout and two password fields with their TextInputLayouts. Both inflate
 * overloads end in bind, which looks the children up by id in a fixed order. bind either returns a
 * fully populated binding or throws a NullPointerException naming the first absent view.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class ForgotPasswordChangeBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot; bind casts the given view to ConstraintLayout, so
   * the top of the layout must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline actionButtonGuideline;

  @NonNull
  public final LottieAnimationView animationViewChange;

  @NonNull
  public final ImageView backButtonArrow;

  @NonNull
  public final MaterialButton changePasswordButton;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final Guideline endGuideline;

  /**
   * A second ConstraintLayout nested below the root and separate from rootView; it is found by id
   * like any other child.
   */
  @NonNull
  public final ConstraintLayout innerConstraint;

  /**
   * The constructor takes this as passwordLayout, and passwordConfirmLayout fills
   * inputLayoutPasswordConfirm, so the names differ between the parameter list and the fields.
   */
  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextInputLayout inputLayoutPasswordConfirm;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputEditText passwordConfirmInput;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private, so bind is the only way to get an instance; it only stores references and checks
   * nothing, leaving all null checks to bind.
   */
  private ForgotPasswordChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline actionButtonGuideline, @NonNull LottieAnimationView animationViewChange,
      @NonNull ImageView backButtonArrow, @NonNull MaterialButton changePasswordButton,
      @NonNull MaterialTextView description, @NonNull Guideline endGuideline,
      @NonNull ConstraintLayout innerConstraint, @NonNull TextInputLayout passwordLayout,
      @NonNull TextInputLayout passwordConfirmLayout, @NonNull TextInputEditText passwordInput,
      @NonNull TextInputEditText passwordConfirmInput, @NonNull Guideline startGuideline,
      @NonNull MaterialTextView title, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.actionButtonGuideline = actionButtonGuideline;
    this.animationViewChange = animationViewChange;
    this.backButtonArrow = backButtonArrow;
    this.changePasswordButton = changePasswordButton;
    this.description = description;
    this.endGuideline = endGuideline;
    this.innerConstraint = innerConstraint;
    this.inputLayoutPassword = passwordLayout;
    this.inputLayoutPasswordConfirm = passwordConfirmLayout;
    this.passwordInput = passwordInput;
    this.passwordConfirmInput = passwordConfirmInput;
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
  public static ForgotPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from any container and is
    // not attached anywhere; the caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so it never attaches. A non-null parent is used only
    // to give the root matching layout params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_forgot_password_change, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordChangeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and breaks out on null, so the code after the block
    // reports the first failing id in this order. With input_password and title both absent, the
    // message names input_password.
    missingId: {
      id = R.id.action_button_guideline;
      Guideline actionButtonGuideline = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonGuideline == null) {
        break missingId;
      }

      id = R.id.animationView_change;
      LottieAnimationView animationViewChange = ViewBindings.findChildViewById(rootView, id);
      if (animationViewChange == null) {
        break missingId;
      }

      id = R.id.back_button_arrow;
      ImageView backButtonArrow = ViewBindings.findChildViewById(rootView, id);
      if (backButtonArrow == null) {
        break missingId;
      }

      // The layout id is button_change_password while the field is changePasswordButton, so a
      // search for the field name in the layout finds nothing.
      id = R.id.button_change_password;
      MaterialButton changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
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

      id = R.id.input_layout_password;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.input_layout_password_confirm;
      TextInputLayout passwordConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmLayout == null) {
        break missingId;
      }

      id = R.id.input_password;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.input_password_confirm;
      TextInputEditText passwordConfirmInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmInput == null) {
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

      // This line is reached only when all fourteen lookups succeed. A root that is not a
      // ConstraintLayout then fails here with a ClassCastException.
      return new ForgotPasswordChangeBinding((ConstraintLayout) rootView, actionButtonGuideline,
          animationViewChange, backButtonArrow, changePasswordButton, description, endGuideline,
          innerConstraint, passwordLayout, passwordConfirmLayout, passwordInput,
          passwordConfirmInput, startGuideline, title, topGuideline);
    }
    // Turns the id into the "package:type/entry" form, for example
    // "com.norvolio.wannawell:id/input_password".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
