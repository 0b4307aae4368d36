/*
 * Wraps an inflated forgot-password screen so its child views can be read as typed fields instead
 * of repeated lookups. Callers either use one of the two inflate overloads, which both end in
 * bind, or hand an already inflated tree straight to bind. bind looks up each required child by id
 * in a fixed order and calls the private constructor only when all twelve are found, so every
 * public field of a returned instance is non-null. The first id that cannot be found becomes a
 * NullPointerException naming that resource.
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

/** Layout resource: {@code activity_forgot_password} */
public final class ActivityForgotPasswordBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; the same object is also exposed as
     * contentRoot.
     */
    private final ConstraintLayout rootView;

    public final Guideline actionButtonGuideline;

    public final LottieAnimationView forgotAnimation;

    /**
     * Not looked up by id: bind fills it with the root view itself cast to ConstraintLayout, so it
     * always refers to the same object as getRoot().
     */
    public final ConstraintLayout contentRoot;

    public final MaterialTextView description;

    public final Guideline endGuideline;

    public final MaterialButton forgotButton;

    public final ImageView arrowImage;

    public final ConstraintLayout innerConstraint;

    public final TextInputEditText emailInput;

    /**
     * Filled from the constructor parameter emailInputLayout; the field and parameter names differ
     * but hold the same view, found under R.id.input_layout_email.
     */
    public final TextInputLayout inputLayoutEmail;

    public final Guideline startGuideline;

    public final MaterialTextView title;

    public final Guideline topGuideline;

    /**
     * Private, so instances only come from bind, which passes only views it actually found;
     * rootView and contentRoot receive the same object.
     */
    private ActivityForgotPasswordBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final Guideline actionButtonGuideline,
            @NonNull final LottieAnimationView forgotAnimation,
            @NonNull final ConstraintLayout contentRoot,
            @NonNull final MaterialTextView description,
            @NonNull final Guideline endGuideline,
            @NonNull final MaterialButton forgotButton,
            @NonNull final ImageView arrowImage,
            @NonNull final ConstraintLayout innerConstraint,
            @NonNull final TextInputEditText emailInput,
            @NonNull final TextInputLayout emailInputLayout,
            @NonNull final Guideline startGuideline,
            @NonNull final MaterialTextView title,
            @NonNull final Guideline topGuideline) {
        this.rootView = rootView;
        this.actionButtonGuideline = actionButtonGuideline;
        this.forgotAnimation = forgotAnimation;
        this.contentRoot = contentRoot;
        this.description = description;
        this.endGuideline = endGuideline;
        this.forgotButton = forgotButton;
        this.arrowImage = arrowImage;
        this.innerConstraint = innerConstraint;
        this.emailInput = emailInput;
        this.inputLayoutEmail = emailInputLayout;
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
    public static ActivityForgotPasswordBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Attach is false so LayoutInflater returns the layout's own root rather than parent,
        // which is what bind needs; parent still supplies layout params, and attaching is done by
        // hand on the next lines.
        final View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgotPasswordBinding bind(@NonNull final View rootView) {
        // id always holds the resource currently being looked up, so when the labeled block is
        // left by break it still names the view that was missing.
        int id = R.id.action_button_guideline;
        // Each failed lookup breaks out of this block and skips its return; leaving the block is
        // the only way to reach the throw below.
        missingId: {
            // findChildViewById is generic, so its result is cast to the declared type; a view
            // with this id but of another class throws ClassCastException here instead of taking
            // the missing-id path.
            final Guideline actionButtonGuideline = ViewBindings.findChildViewById(rootView, id);
            if (actionButtonGuideline == null) {
                break missingId;
            }
            id = R.id.animationView_forgot;
            final LottieAnimationView forgotAnimation = ViewBindings.findChildViewById(rootView, id);
            if (forgotAnimation == null) {
                break missingId;
            }
            // The root itself is cast, not searched for; a root that is not a ConstraintLayout
            // fails with ClassCastException before the remaining ids are checked.
            final ConstraintLayout contentRoot = (ConstraintLayout) rootView;
            id = R.id.description;
            final MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.end_guideline;
            final Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }
            id = R.id.forgot_button;
            final MaterialButton forgotButton = ViewBindings.findChildViewById(rootView, id);
            if (forgotButton == null) {
                break missingId;
            }
            id = R.id.image_arrow_forgot;
            final ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }
            id = R.id.inner_constraint;
            final ConstraintLayout innerConstraint = ViewBindings.findChildViewById(rootView, id);
            if (innerConstraint == null) {
                break missingId;
            }
            id = R.id.input_email;
            final TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }
            id = R.id.input_layout_email;
            final TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailInputLayout == null) {
                break missingId;
            }
            id = R.id.start_guideline;
            final Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }
            // The title id comes from the AppsFlyer library's resources
            id = R.id.title;
            final MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.top_guideline;
            final Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }
            // The same root reference is passed as both the first and the fourth argument.
            return new ActivityForgotPasswordBinding(
                    contentRoot,
                    actionButtonGuideline,
                    forgotAnimation,
                    contentRoot,
                    description,
                    endGuideline,
                    forgotButton,
                    arrowImage,
                    innerConstraint,
                    emailInput,
                    emailInputLayout,
                    startGuideline,
                    title,
                    topGuideline);
        }
        // Reached only when a required child view is missing
        final String resourceName = rootView.getResources().getResourceName(id);
        // getResourceName gives the full package:type/entry name; for example, if R.id.description
        // is absent, the message ends in that package's id/description.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
