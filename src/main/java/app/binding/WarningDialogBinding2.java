/*
 * Binds a yes/no warning dialog layout: a ConstraintLayout with an image, a header, a message and
 * two buttons. bind resolves all five views in one pass and either returns a complete binding or
 * throws naming the first missing id. This class has no inflate method, so callers inflate the
 * layout themselves and pass its root to bind.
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

public final class WarningDialogBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Read from the id imageView4; the field and the id do not share a name.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialTextView warningDialogHeader;

  @NonNull
  public final MaterialTextView warningDialogMessage;

  /**
   * The binding attaches no listeners to either button, so click handling belongs to whoever holds
   * the binding.
   */
  @NonNull
  public final MaterialButton warningDialogNoButton;

  @NonNull
  public final MaterialButton warningDialogYesButton;

  private WarningDialogBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull MaterialTextView warningDialogHeader,
      @NonNull MaterialTextView warningDialogMessage, @NonNull MaterialButton warningDialogNoButton,
      @NonNull MaterialButton warningDialogYesButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.warningDialogHeader = warningDialogHeader;
    this.warningDialogMessage = warningDialogMessage;
    this.warningDialogNoButton = warningDialogNoButton;
    this.warningDialogYesButton = warningDialogYesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningDialogBinding2 bind(@NonNull View rootView) {
    // Every lookup sets id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // First in the lookup sequence, so if the image is absent the message names imageView4 even
      // when other views are missing too.
      id = R.id.imageView4;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.warning_dialog_header;
      MaterialTextView warningDialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (warningDialogHeader == null) {
        break missingId;
      }

      id = R.id.warning_dialog_message;
      MaterialTextView warningDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningDialogMessage == null) {
        break missingId;
      }

      id = R.id.warning_dialog_no_button;
      MaterialButton warningDialogNoButton = ViewBindings.findChildViewById(rootView, id);
      if (warningDialogNoButton == null) {
        break missingId;
      }

      id = R.id.warning_dialog_yes_button;
      MaterialButton warningDialogYesButton = ViewBindings.findChildViewById(rootView, id);
      if (warningDialogYesButton == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a missing view is reported before
      // a wrong root type.
      return new WarningDialogBinding2((ConstraintLayout) rootView, imageView, warningDialogHeader,
          warningDialogMessage, warningDialogNoButton, warningDialogYesButton);
    }
    // Worked case: if only the yes button is absent, the four earlier lookups pass and the message
    // ends in package:id/warning_dialog_yes_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
