/*
 * Binds a ConstraintLayout-rooted warning dialog view to its back-to-home button, icon, header and
 * message. bind checks four ids in order and returns a complete binding only when all exist;
 * otherwise it throws a NullPointerException with the first missing id's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class WarningDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backToHomeButton;

  /**
   * Filled from the imageView5 id; the field name does not match the layout id.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView dialogHeader;

  @NonNull
  public final MaterialTextView dialogMessage;

  private WarningDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backToHomeButton, @NonNull ImageView icon,
      @NonNull MaterialTextView dialogHeader, @NonNull MaterialTextView dialogMessage) {
    this.rootView = rootView;
    this.backToHomeButton = backToHomeButton;
    this.icon = icon;
    this.dialogHeader = dialogHeader;
    this.dialogMessage = dialogMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_to_home_button;
      MaterialButton backToHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (backToHomeButton == null) {
        break missingId;
      }

      // imageView5 is checked after back_to_home_button, so if both are absent the message names
      // back_to_home_button.
      id = R.id.imageView5;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.warning_dialog_header;
      MaterialTextView dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.warning_dialog_message;
      MaterialTextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException after all four lookups pass.
      return new WarningDialogBinding((ConstraintLayout) rootView, backToHomeButton, icon,
          dialogHeader, dialogMessage);
    }
    // For a missing message view the name ends in id/warning_dialog_message, the last id set
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
