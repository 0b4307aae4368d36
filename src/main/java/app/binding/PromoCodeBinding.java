/*
 * Binds a promo-code screen layout with a ConstraintLayout root. The layout holds a toolbar,
 * header and description texts, a text input with its wrapping layout, and a send button. bind
 * resolves the six views by ID in a fixed order. It returns the binding only when all of them
 * exist; otherwise it throws, naming the first missing ID. There is no inflate method, so the
 * caller inflates the layout and passes its root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ContentDetailToolbar;

public final class PromoCodeBinding implements ViewBinding {
  // <editor-fold desc="Fields">
  public final TextInputEditText promoCodeInput;
  public final TextInputLayout promoCodeInputLayout;
  public final MaterialButton sendButton;
  public final MaterialTextView descriptionText;
  public final MaterialTextView headerText;
  public final ContentDetailToolbar toolbar;
  // </editor-fold>
  private final ConstraintLayout rootView;

  private PromoCodeBinding(final ConstraintLayout rootView, final TextInputEditText promoCodeInput,
      final TextInputLayout promoCodeInputLayout, final MaterialButton sendButton,
      final MaterialTextView descriptionText, final MaterialTextView headerText,
      final ContentDetailToolbar toolbar) {
    this.rootView = rootView;
    this.promoCodeInput = promoCodeInput;
    this.promoCodeInputLayout = promoCodeInputLayout;
    this.sendButton = sendButton;
    this.descriptionText = descriptionText;
    this.headerText = headerText;
    this.toolbar = toolbar;
  }

  /**
   * Lookup order is input, input layout, send button, description, header, toolbar. A layout
   * missing both the send button and the toolbar therefore reports promoCodeSendButton, the ID
   * checked earlier.
   */
  public static PromoCodeBinding bind(final View rootView) {
    int id;
    // Leaving this block means a required view is missing; id holds its resource ID.
    missingId: {
      // <editor-fold desc="Views">
      id = R.id.promo_code_input;
      final TextInputEditText promoCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeInput == null) {
        break missingId;
      }

      id = R.id.promo_code_input_layout;
      final TextInputLayout promoCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.promoCodeSendButton;
      final MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.promotional_code_description_text;
      final MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.promotional_code_header_text;
      final MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.toolbar_promo_code;
      final ContentDetailToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // </editor-fold>
      return new PromoCodeBinding((ConstraintLayout) rootView, promoCodeInput, promoCodeInputLayout,
          sendButton, descriptionText, headerText, toolbar);
    }
    // The type thrown is NullPointerException even though nothing was dereferenced, so callers
    // that catch a specific type must catch that one.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }


  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
