/*
 * Gives typed access to the twenty views of the registration screen. inflate builds
 * activity_register and hands the root to bind, which looks up every required child by id and
 * stops at the first one missing. Otherwise it builds a binding holding the ScrollView root plus
 * all found views. Several public fields carry different names than the ids they come from, such
 * as loginPrompt for already_have_account_login_text and registerText for text_register, so code
 * reading the fields never sees the layout ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the view found under already_have_account_login_text; the constructor parameter keeps
   * the id-based name while the field does not.
   */
  @NonNull
  public final MaterialTextView loginPrompt;

  /**
   * Lottie animation view looked up under animationView_register; that id is written in mixed
   * case, so the layout must use exactly that spelling or bind throws.
   */
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final MaterialButton corporateCodeDismissButton;

  @NonNull
  public final MaterialButton corporateCodeRevealButton;

  /**
   * Guidelines only position other views inside a ConstraintLayout, yet bind still requires each
   * one, so removing a guideline from the layout makes bind throw even if no code reads the field.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final MaterialCardView facebookLogin;

  @NonNull
  public final MaterialCardView googleLogin;

  @NonNull
  public final ConstraintLayout innerConstraint;

  /**
   * The edit text and its wrapping TextInputLayout are separate fields: corporateCodeInput comes
   * from input_corporate_code and corporateCodeLayout from input_layout_corporate_code, and the
   * same split holds for email and password.
   */
  @NonNull
  public final TextInputEditText corporateCodeInput;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputLayout corporateCodeLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final MaterialTextView greeting;

  @NonNull
  public final MaterialButton signUpButton;

  @NonNull
  public final MaterialTextView socialRegisterGuide;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final MaterialTextView registerText;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Several arguments share a type, such as the four MaterialTextViews and the three Guidelines,
   * so swapping two of them in the call from bind would still compile and quietly cross the views.
   */
  private ActivityRegisterBinding(@NonNull ScrollView rootView,
      @NonNull MaterialTextView alreadyHaveAccountLoginText,
      @NonNull LottieAnimationView animationViewRegister,
      @NonNull MaterialButton corporateCodeDismissButton,
      @NonNull MaterialButton corporateCodeRevealButton, @NonNull Guideline endGuideline,
      @NonNull MaterialCardView facebookLogin, @NonNull MaterialCardView googleLogin,
      @NonNull ConstraintLayout innerConstraint, @NonNull TextInputEditText inputCorporateCode,
      @NonNull TextInputEditText inputEmail, @NonNull TextInputLayout inputLayoutCorporateCode,
      @NonNull TextInputLayout inputLayoutEmail, @NonNull TextInputLayout inputLayoutPassword,
      @NonNull TextInputEditText inputPassword, @NonNull MaterialTextView registerGreeting,
      @NonNull MaterialButton signUpButton, @NonNull MaterialTextView socialRegisterGuide,
      @NonNull Guideline startGuideline, @NonNull MaterialTextView textRegister,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.loginPrompt = alreadyHaveAccountLoginText;
    this.animation = animationViewRegister;
    this.corporateCodeDismissButton = corporateCodeDismissButton;
    this.corporateCodeRevealButton = corporateCodeRevealButton;
    this.endGuideline = endGuideline;
    this.facebookLogin = facebookLogin;
    this.googleLogin = googleLogin;
    this.innerConstraint = innerConstraint;
    this.corporateCodeInput = inputCorporateCode;
    this.inputEmail = inputEmail;
    this.corporateCodeLayout = inputLayoutCorporateCode;
    this.emailLayout = inputLayoutEmail;
    this.passwordLayout = inputLayoutPassword;
    this.passwordInput = inputPassword;
    this.greeting = registerGreeting;
    this.signUpButton = signUpButton;
    this.socialRegisterGuide = socialRegisterGuide;
    this.startGuideline = startGuideline;
    this.registerText = textRegister;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters
    // while leaving attachment to the flag below; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id in id, so a break leaves the id of the failing view for the
    // error message; with both the email and password inputs missing, only input_email is named
    // because it is checked first.
    missingId: {
      id = R.id.already_have_account_login_text;
      MaterialTextView alreadyHaveAccountLoginText = ViewBindings.findChildViewById(rootView, id);
      if (alreadyHaveAccountLoginText == null) {
        break missingId;
      }

      id = R.id.animationView_register;
      LottieAnimationView animationViewRegister = ViewBindings.findChildViewById(rootView, id);
      if (animationViewRegister == null) {
        break missingId;
      }

      id = R.id.corporate_code_dismiss_button;
      MaterialButton corporateCodeDismissButton = ViewBindings.findChildViewById(rootView, id);
      if (corporateCodeDismissButton == null) {
        break missingId;
      }

      id = R.id.corporate_code_reveal_button;
      MaterialButton corporateCodeRevealButton = ViewBindings.findChildViewById(rootView, id);
      if (corporateCodeRevealButton == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.facebook_login;
      MaterialCardView facebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (facebookLogin == null) {
        break missingId;
      }

      id = R.id.google_login;
      MaterialCardView googleLogin = ViewBindings.findChildViewById(rootView, id);
      if (googleLogin == null) {
        break missingId;
      }

      id = R.id.inner_constraint;
      // innerConstraint is found like the other children; ViewBindings.findChildViewById searches
      // below rootView, so the root ScrollView itself cannot satisfy this lookup.
      ConstraintLayout innerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (innerConstraint == null) {
        break missingId;
      }

      id = R.id.input_corporate_code;
      TextInputEditText inputCorporateCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCorporateCode == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_corporate_code;
      TextInputLayout inputLayoutCorporateCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCorporateCode == null) {
        break missingId;
      }

      id = R.id.input_layout_email;
      TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_password;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.input_password;
      TextInputEditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.register_greeting;
      MaterialTextView registerGreeting = ViewBindings.findChildViewById(rootView, id);
      if (registerGreeting == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.social_register_guide;
      MaterialTextView socialRegisterGuide = ViewBindings.findChildViewById(rootView, id);
      if (socialRegisterGuide == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.text_register;
      MaterialTextView textRegister = ViewBindings.findChildViewById(rootView, id);
      if (textRegister == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // Casting to ScrollView assumes the layout root is one; a tree with any other root type
      // throws ClassCastException here, after every lookup has already succeeded.
      return new ActivityRegisterBinding((ScrollView) rootView, alreadyHaveAccountLoginText,
          animationViewRegister, corporateCodeDismissButton, corporateCodeRevealButton, endGuideline,
          facebookLogin, googleLogin, innerConstraint, inputCorporateCode, inputEmail,
          inputLayoutCorporateCode, inputLayoutEmail, inputLayoutPassword, inputPassword,
          registerGreeting, signUpButton, socialRegisterGuide, startGuideline, textRegister,
          topGuideline);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception names the
    // missing view, for example one ending in id/top_guideline when only the last guideline is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
