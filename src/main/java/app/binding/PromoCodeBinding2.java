/*
 * Binds a promo code entry panel, rooted at a ConstraintLayout, to its title, description, error
 * text, text input and its enclosing layout, send button and a top line view. Only bind is
 * provided. It looks up seven children in a fixed order and either returns a holder with all of
 * them or throws an exception naming the first id not found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromoCodeBinding2 implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so a view of any class under popup_top_line satisfies the lookup.
     */
    @NonNull
    public final View popupTopLine;

    @NonNull
    public final MaterialTextView promoCodeDescription;

    @NonNull
    public final MaterialTextView promoCodeErrorTextView;

    @NonNull
    public final MaterialButton promoCodeSendButton;

    /**
     * promoCodeTextInput and promoCodeTextInputLayout are separate lookups, both searched from
     * rootView, so the edit text is found through its own id rather than through the layout field.
     */
    @NonNull
    public final TextInputEditText promoCodeTextInput;

    @NonNull
    public final TextInputLayout promoCodeTextInputLayout;

    @NonNull
    public final MaterialTextView promoCodeTitle;

    private PromoCodeBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull View popupTopLine,
            @NonNull MaterialTextView promoCodeDescription,
            @NonNull MaterialTextView promoCodeErrorTextView,
            @NonNull MaterialButton promoCodeSendButton,
            @NonNull TextInputEditText promoCodeTextInput,
            @NonNull TextInputLayout promoCodeTextInputLayout,
            @NonNull MaterialTextView promoCodeTitle) {
        this.rootView = rootView;
        this.popupTopLine = popupTopLine;
        this.promoCodeDescription = promoCodeDescription;
        this.promoCodeErrorTextView = promoCodeErrorTextView;
        this.promoCodeSendButton = promoCodeSendButton;
        this.promoCodeTextInput = promoCodeTextInput;
        this.promoCodeTextInputLayout = promoCodeTextInputLayout;
        this.promoCodeTitle = promoCodeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoCodeBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run top to bottom and stop at the first null, so later ids are never
            // searched once one is missing. For example, a missing promo_code_send_button leaves
            // both text input lookups unattempted.
            id = R.id.popup_top_line;
            View popupTopLine = ViewBindings.findChildViewById(rootView, id);
            if (popupTopLine == null) {
                break missingId;
            }

            id = R.id.promo_code_description;
            MaterialTextView promoCodeDescription = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeDescription == null) {
                break missingId;
            }

            id = R.id.promo_code_error_text_view;
            MaterialTextView promoCodeErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeErrorTextView == null) {
                break missingId;
            }

            id = R.id.promo_code_send_button;
            MaterialButton promoCodeSendButton = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeSendButton == null) {
                break missingId;
            }

            id = R.id.promo_code_text_input;
            // A view with this id that is not a TextInputEditText throws ClassCastException from
            // the typed assignment, bypassing the missing-id message.
            TextInputEditText promoCodeTextInput = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeTextInput == null) {
                break missingId;
            }

            id = R.id.promo_code_text_input_layout;
            TextInputLayout promoCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeTextInputLayout == null) {
                break missingId;
            }

            id = R.id.promo_code_title;
            MaterialTextView promoCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeTitle == null) {
                break missingId;
            }

            // The root cast is performed last, once every lookup has succeeded.
            return new PromoCodeBinding2((ConstraintLayout) rootView, popupTopLine, promoCodeDescription,
                    promoCodeErrorTextView, promoCodeSendButton, promoCodeTextInput, promoCodeTextInputLayout,
                    promoCodeTitle);
        }
        // getResourceName yields the full package-qualified name of the failing id, which is
        // appended to the fixed message text.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
