/*
 * Gives typed access to thirteen required views of the email-verification layout under a
 * ConstraintLayout root. Among them are four guidelines, a Lottie animation, a square pin field,
 * and the send-code and change-email buttons. Both inflate overloads create the layout from
 * R.layout.activity_email_verification and hand its root to bind, and bind can also be called on a
 * root inflated elsewhere. bind looks the views up in a fixed order and stops at the first missing
 * one with a NullPointerException naming its id. Otherwise it builds the instance through the
 * private constructor.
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
import com.google.android.material.textview.MaterialTextView;
import com.poovam.pinedittextfield.SquarePinField;
import com.norvolio.wannawell.R;

public final class EmailVerificationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline actionButtonGuideline;

  /**
   * Filled from the view under id animationView_code, so the field name does not follow that id.
   */
  public final LottieAnimationView codeAnimation;

  public final ImageView backButtonArrow;

  public final MaterialButton changeEmailButton;

  public final MaterialTextView description;

  public final Guideline endGuideline;

  /**
   * A nested ConstraintLayout found by id, separate from the root held in rootView.
   */
  public final ConstraintLayout innerConstraint;

  public final MaterialButton sendCodeButton;

  public final SquarePinField squareField;

  public final Guideline startGuideline;

  public final MaterialTextView textEmail;

  public final MaterialTextView title;

  public final Guideline topGuideline;

  private EmailVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline actionButtonGuideline, @NonNull LottieAnimationView animationViewCode,
      @NonNull ImageView backButtonArrow, @NonNull MaterialButton changeEmailButton,
      @NonNull MaterialTextView description, @NonNull Guideline endGuideline,
      @NonNull ConstraintLayout innerConstraint, @NonNull MaterialButton sendCodeButton,
      @NonNull SquarePinField squareField, @NonNull Guideline startGuideline,
      @NonNull MaterialTextView textEmail, @NonNull MaterialTextView title,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.actionButtonGuideline = actionButtonGuideline;
    this.codeAnimation = animationViewCode;
    this.backButtonArrow = backButtonArrow;
    this.changeEmailButton = changeEmailButton;
    this.description = description;
    this.endGuideline = endGuideline;
    this.innerConstraint = innerConstraint;
    this.sendCodeButton = sendCodeButton;
    this.squareField = squareField;
    this.startGuideline = startGuideline;
    this.textEmail = textEmail;
    this.title = title;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // without adding it; the adding is done by hand below instead.
    View root = inflater.inflate(R.layout.activity_email_verification, parent, false);
    if (attachToParent) {
      // attachToParent true therefore needs a non-null parent, or this call fails.
      parent.addView(root);
    }
    // bind runs after the root was added, so a missing view throws while the root stays in parent.
    return bind(root);
  }

  @NonNull
  public static EmailVerificationBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so the throw below can name the view that was missing.
    int id;
    missingId: {
      id = R.id.action_button_guideline;
      Guideline actionButtonGuideline = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonGuideline == null) {
        break missingId;
      }

      id = R.id.animationView_code;
      LottieAnimationView animationViewCode = ViewBindings.findChildViewById(rootView, id);
      if (animationViewCode == null) {
        break missingId;
      }

      id = R.id.back_button_arrow;
      ImageView backButtonArrow = ViewBindings.findChildViewById(rootView, id);
      if (backButtonArrow == null) {
        break missingId;
      }

      id = R.id.change_email_button;
      MaterialButton changeEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailButton == null) {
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

      id = R.id.send_code_button;
      MaterialButton sendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.squareField;
      // The lookup only checks that a view of the SquarePinField class sits under the squareField
      // id.
      SquarePinField squareField = ViewBindings.findChildViewById(rootView, id);
      if (squareField == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.text_email;
      MaterialTextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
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

      // All thirteen lookups succeeded. Constructor arguments must keep the parameter order,
      // because several share a type (four Guidelines, three MaterialTextViews) and a swap would
      // still compile.
      return new EmailVerificationBinding((ConstraintLayout) rootView, actionButtonGuideline,
          animationViewCode, backButtonArrow, changeEmailButton, description, endGuideline,
          innerConstraint, sendCodeButton, squareField, startGuideline, textEmail, title,
          topGuideline);
    }
    // Reached only through a break, with id still naming the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
