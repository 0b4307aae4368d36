/*
 * Binds a view tree inflated elsewhere to typed references for three text views, two check boxes,
 * a button and an image, rooted at a FrameLayout. The static bind method is the only way to build
 * an instance. It looks up each child by id in a fixed order and either returns a binding with
 * every field set or throws, so a binding never holds a null field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class AgreementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView agreement;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final MaterialCheckBox checkbox2;

  @NonNull
  public final MaterialTextView headerAgreement;

  @NonNull
  public final MaterialTextView privacy;

  @NonNull
  public final MaterialButton sheetButton;

  @NonNull
  public final ImageView sheetLine;

  private AgreementBinding(@NonNull FrameLayout rootView, @NonNull MaterialTextView agreement,
      @NonNull MaterialCheckBox checkbox, @NonNull MaterialCheckBox checkbox2,
      @NonNull MaterialTextView headerAgreement, @NonNull MaterialTextView privacy,
      @NonNull MaterialButton sheetButton, @NonNull ImageView sheetLine) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.checkbox = checkbox;
    this.checkbox2 = checkbox2;
    this.headerAgreement = headerAgreement;
    this.privacy = privacy;
    this.sheetButton = sheetButton;
    this.sheetLine = sheetLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming exactly the
    // view that was not found. If both checkbox and privacy are missing, checkbox is reported
    // because it is searched first.
    missingId: {
      id = R.id.agreement;
      MaterialTextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkbox2;
      MaterialCheckBox checkbox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox2 == null) {
        break missingId;
      }

      id = R.id.header_agreement;
      MaterialTextView headerAgreement = ViewBindings.findChildViewById(rootView, id);
      if (headerAgreement == null) {
        break missingId;
      }

      id = R.id.privacy;
      MaterialTextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.sheetButton;
      MaterialButton sheetButton = ViewBindings.findChildViewById(rootView, id);
      if (sheetButton == null) {
        break missingId;
      }

      id = R.id.sheet_line;
      ImageView sheetLine = ViewBindings.findChildViewById(rootView, id);
      if (sheetLine == null) {
        break missingId;
      }

      // The root itself is cast, never looked up. A root that is not a FrameLayout fails here with
      // a ClassCastException rather than the missing-view exception.
      return new AgreementBinding((FrameLayout) rootView, agreement, checkbox, checkbox2,
          headerAgreement, privacy, sheetButton, sheetLine);
    }
    // getResourceName turns the integer id into its package:type/entry form, so a missing
    // checkbox2 yields a message ending in id/checkbox2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
