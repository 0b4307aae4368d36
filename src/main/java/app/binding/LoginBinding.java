/*
 * Gives typed access to the login screen built from the activity_login layout. It covers the email
 * and password inputs with their layouts, the sign-in button, the social login cards, the greeting
 * and guide texts, a loading animation and three guidelines. inflate creates the view tree and
 * passes it to bind, which resolves every child by id in one long chain of null checks. bind
 * either returns a fully populated binding or throws NullPointerException naming the first id it
 * could not find. Callers then read the public final fields directly, and nothing here changes
 * them after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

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

/**
 * Instances exist only through bind, after all seventeen child lookups succeed, so every public
 * field is non-null. The root is a ScrollView rather than a ConstraintLayout, hence the different
 * return type of getRoot().
 */
public final class LoginBinding implements ViewBinding {
    private final ScrollView rootView;

    public final Guideline endGuideline;

    public final MaterialCardView facebookLogin;

    public final ConstraintLayout innerConstraint;

    public final TextInputEditText emailInput;

    public final TextInputLayout inputLayoutEmail;

    public final MaterialTextView forgotPasswordText;

    public final MaterialCardView googleLogin;

    public final TextInputEditText passwordInput;

    public final TextInputLayout inputLayoutPassword;

    public final LottieAnimationView loadingAnimation;

    public final MaterialTextView loginGreeting;

    public final MaterialButton signInButton;

    public final MaterialTextView signUpRedirectText;

    public final MaterialTextView socialRegisterGuide;

    public final Guideline startGuideline;

    public final MaterialTextView textLogin;

    public final Guideline topGuideline;

    /**
     * Parameters follow the order in which bind passes them, which differs from the field
     * declaration order. For example, emailInputLayout comes before passwordInputLayout and
     * passwordInput, so swapping two arguments of the same type in the call would still compile
     * and would silently cross the fields.
     */
    private LoginBinding(ScrollView rootView, Guideline endGuideline,
            MaterialCardView facebookLoginCard, MaterialTextView forgotPasswordText,
            MaterialCardView googleLoginCard, ConstraintLayout innerConstraint,
            TextInputEditText emailInput, TextInputLayout emailInputLayout,
            TextInputLayout passwordInputLayout, TextInputEditText passwordInput,
            LottieAnimationView loadingAnimation, MaterialTextView loginGreeting,
            MaterialButton signInButton, MaterialTextView signUpRedirectText,
            MaterialTextView socialRegisterGuide, Guideline startGuideline,
            MaterialTextView textLogin, Guideline topGuideline) {
        this.rootView = rootView;
        this.endGuideline = endGuideline;
        // Several parameter names differ from their fields: facebookLoginCard goes to
        // facebookLogin, googleLoginCard to googleLogin, and emailInputLayout to inputLayoutEmail.
        this.facebookLogin = facebookLoginCard;
        this.forgotPasswordText = forgotPasswordText;
        this.googleLogin = googleLoginCard;
        this.innerConstraint = innerConstraint;
        this.emailInput = emailInput;
        this.inputLayoutEmail = emailInputLayout;
        this.inputLayoutPassword = passwordInputLayout;
        this.passwordInput = passwordInput;
        this.loadingAnimation = loadingAnimation;
        this.loginGreeting = loginGreeting;
        this.signInButton = signInButton;
        this.signUpRedirectText = signUpRedirectText;
        this.socialRegisterGuide = socialRegisterGuide;
        this.startGuideline = startGuideline;
        this.textLogin = textLogin;
        this.topGuideline = topGuideline;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static LoginBinding bind(View rootView) {
        // id is overwritten before every lookup and read only after the chain falls through, so it
        // always names the lookup that returned null. For example, if every child through
        // input_layout_email exists but input_layout_password does not, the message reports
        // input_layout_password and the later lookups never run.
        int id;
        id = R.id.end_guideline;
        // ViewBindings.findChildViewById searches the given view's descendants and returns null
        // when no view has the id; that null result drives each branch below.
        Guideline endGuideline = ViewBindings.findChildViewById(rootView, R.id.end_guideline);
        if (endGuideline != null) {
            id = R.id.facebook_login;
            MaterialCardView facebookLoginCard = ViewBindings.findChildViewById(rootView, R.id.facebook_login);
            if (facebookLoginCard != null) {
                id = R.id.forgot_password_text;
                MaterialTextView forgotPasswordText = ViewBindings.findChildViewById(rootView, R.id.forgot_password_text);
                if (forgotPasswordText != null) {
                    id = R.id.google_login;
                    MaterialCardView googleLoginCard = ViewBindings.findChildViewById(rootView, R.id.google_login);
                    if (googleLoginCard != null) {
                        id = R.id.inner_constraint;
                        // inner_constraint is a descendant of the ScrollView root, not the root
                        // itself, so it is looked up like any other child.
                        ConstraintLayout innerConstraint = ViewBindings.findChildViewById(rootView, R.id.inner_constraint);
                        if (innerConstraint != null) {
                            id = R.id.input_email;
                            TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, R.id.input_email);
                            if (emailInput != null) {
                                id = R.id.input_layout_email;
                                TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, R.id.input_layout_email);
                                if (emailInputLayout != null) {
                                    id = R.id.input_layout_password;
                                    TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, R.id.input_layout_password);
                                    if (passwordInputLayout != null) {
                                        id = R.id.input_password;
                                        TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, R.id.input_password);
                                        if (passwordInput != null) {
                                            id = R.id.loading_animation;
                                            // loadingAnimation is required like the rest, so a
                                            // layout that lacks it fails in bind instead of
                                            // leaving the field null.
                                            LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, R.id.loading_animation);
                                            if (loadingAnimation != null) {
                                                id = R.id.login_greeting;
                                                MaterialTextView loginGreeting = ViewBindings.findChildViewById(rootView, R.id.login_greeting);
                                                if (loginGreeting != null) {
                                                    id = R.id.sign_in_button;
                                                    MaterialButton signInButton = ViewBindings.findChildViewById(rootView, R.id.sign_in_button);
                                                    if (signInButton != null) {
                                                        id = R.id.sign_up_redirect_text;
                                                        MaterialTextView signUpRedirectText = ViewBindings.findChildViewById(rootView, R.id.sign_up_redirect_text);
                                                        if (signUpRedirectText != null) {
                                                            id = R.id.social_register_guide;
                                                            MaterialTextView socialRegisterGuide = ViewBindings.findChildViewById(rootView, R.id.social_register_guide);
                                                            if (socialRegisterGuide != null) {
                                                                id = R.id.start_guideline;
                                                                Guideline startGuideline = ViewBindings.findChildViewById(rootView, R.id.start_guideline);
                                                                if (startGuideline != null) {
                                                                    id = R.id.text_login;
                                                                    MaterialTextView textLogin = ViewBindings.findChildViewById(rootView, R.id.text_login);
                                                                    if (textLogin != null) {
                                                                        id = R.id.top_guideline;
                                                                        Guideline topGuideline = ViewBindings.findChildViewById(rootView, R.id.top_guideline);
                                                                        if (topGuideline != null) {
                                                                            // This line is reached only when every lookup above
                                                                            // succeeded. The cast to ScrollView throws
                                                                            // ClassCastException if the root is some other type,
                                                                            // after all the lookups have already run.
                                                                            return new LoginBinding((ScrollView) rootView, endGuideline, facebookLoginCard, forgotPasswordText, googleLoginCard, innerConstraint, emailInput, emailInputLayout, passwordInputLayout, passwordInput, loadingAnimation, loginGreeting, signInButton, signUpRedirectText, socialRegisterGuide, startGuideline, textLogin, topGuideline);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message,
        // for example a name ending in id/text_login.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported by throwing rather than by returning null, so callers never need
        // a null check on the result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes a null parent with attach set to false, so the root gets no layout params from a
     * parent and addView is never reached.
     */
    public static LoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the ScrollView itself, which is
        // what bind needs. A non-null parent still provides layout params to that root.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // Attaching by hand needs a non-null parent. It happens before bind, so if bind throws,
        // the view stays attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
