/*
 * Binds a delete-account screen whose root is a ConstraintLayout holding a button, two email input
 * fields each paired with its TextInputLayout, two text views and a toolbar. Only bind is
 * provided, so the layout is inflated elsewhere and its root passed in. bind finds the eight
 * children by id in sequence and builds the instance only when all are present; the first absent
 * id is reported through a NullPointerException naming that resource.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ContentDetailToolbar;

public final class DeleteAccountBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout rootView;

    public final MaterialButton deleteAccountButton;

    /**
     * Filled from R.id.delete_account_email_confirm_input through the constructor parameter
     * emailConfirmInput.
     */
    public final TextInputEditText deleteAccountEmailConfirmInput;

    public final TextInputLayout emailConfirmInputLayout;

    /**
     * Filled from R.id.delete_account_email_input through the parameter emailInput.
     */
    public final TextInputEditText deleteAccountEmailInput;

    public final TextInputLayout emailInputLayout;

    /**
     * Found under R.id.subheader2.
     */
    public final MaterialTextView subheaderText;

    public final MaterialTextView nameText;

    public final ContentDetailToolbar toolbar;

    /**
     * Private; bind is the only caller and passes every view it found, in the same order as the
     * parameters.
     */
    private DeleteAccountBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final MaterialButton deleteAccountButton,
            @NonNull final TextInputEditText emailConfirmInput,
            @NonNull final TextInputLayout emailConfirmInputLayout,
            @NonNull final TextInputEditText emailInput,
            @NonNull final TextInputLayout emailInputLayout,
            @NonNull final MaterialTextView subheaderText,
            @NonNull final MaterialTextView nameText,
            @NonNull final ContentDetailToolbar toolbar) {
        this.rootView = rootView;
        this.deleteAccountButton = deleteAccountButton;
        this.deleteAccountEmailConfirmInput = emailConfirmInput;
        this.emailConfirmInputLayout = emailConfirmInputLayout;
        this.deleteAccountEmailInput = emailInput;
        this.emailInputLayout = emailInputLayout;
        this.subheaderText = subheaderText;
        this.nameText = nameText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeleteAccountBinding bind(@NonNull final View rootView) {
        // id tracks the view currently being sought, so a break leaves it pointing at the missing
        // one.
        int id = R.id.deleteAccountButton;
        missingId: {
            final MaterialButton deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountButton == null) {
                break missingId;
            }
            id = R.id.delete_account_email_confirm_input;
            final TextInputEditText emailConfirmInput = ViewBindings.findChildViewById(rootView, id);
            if (emailConfirmInput == null) {
                break missingId;
            }
            id = R.id.delete_account_email_confirm_input_layout;
            final TextInputLayout emailConfirmInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailConfirmInputLayout == null) {
                break missingId;
            }
            id = R.id.delete_account_email_input;
            final TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }
            id = R.id.delete_account_email_input_layout;
            final TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailInputLayout == null) {
                break missingId;
            }
            id = R.id.subheader2;
            final MaterialTextView subheaderText = ViewBindings.findChildViewById(rootView, id);
            if (subheaderText == null) {
                break missingId;
            }
            id = R.id.text_name;
            final MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.toolbar_delete_account;
            final ContentDetailToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Reached only when all eight lookups returned non-null views.
            return new DeleteAccountBinding(
                    (ConstraintLayout) rootView,
                    deleteAccountButton,
                    emailConfirmInput,
                    emailConfirmInputLayout,
                    emailInput,
                    emailInputLayout,
                    subheaderText,
                    nameText,
                    toolbar);
        }
        // Reached only when a required child view is missing
        final String resourceName = rootView.getResources().getResourceName(id);
        // For example, if the toolbar is absent the message ends with the package's
        // id/toolbar_delete_account.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
