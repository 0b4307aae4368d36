/*
 * Binds six required views of a popup dialog layout rooted at a NestedScrollView: cancel and image
 * buttons, title and info text, an image and a top line. bind looks them up in a fixed order. It
 * then either builds the instance through the private constructor or throws a NullPointerException
 * naming the first id it could not find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class PopupDialogBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final MaterialButton dialogCancelButton;

  public final MaterialButton dialogImageButton;

  public final MaterialTextView dialogInfo;

  public final MaterialTextView dialogTitle;

  public final ShapeableImageView imageDialog;

  /**
   * Held as a plain View, so a view of any class under popup_top_line satisfies the lookup.
   */
  public final View popupTopLine;

  private PopupDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton dialogCancelButton, @NonNull MaterialButton dialogImageButton,
      @NonNull MaterialTextView dialogInfo, @NonNull MaterialTextView dialogTitle,
      @NonNull ShapeableImageView imageDialog, @NonNull View popupTopLine) {
    this.rootView = rootView;
    this.dialogCancelButton = dialogCancelButton;
    this.dialogImageButton = dialogImageButton;
    this.dialogInfo = dialogInfo;
    this.dialogTitle = dialogTitle;
    this.imageDialog = imageDialog;
    this.popupTopLine = popupTopLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup; it is what the error message reports after a break.
    int id;
    missingId: {
      id = R.id.dialog_cancel_button;
      MaterialButton dialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_image_button;
      // Both buttons share the MaterialButton type, so swapping their ids or their constructor
      // arguments would still compile.
      MaterialButton dialogImageButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageButton == null) {
        break missingId;
      }

      id = R.id.dialog_info;
      MaterialTextView dialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogInfo == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      MaterialTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.image_dialog;
      ShapeableImageView imageDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageDialog == null) {
        break missingId;
      }

      id = R.id.popup_top_line;
      View popupTopLine = ViewBindings.findChildViewById(rootView, id);
      if (popupTopLine == null) {
        break missingId;
      }

      // Only reached after all six views were found; the root must be a NestedScrollView or this
      // cast throws.
      return new PopupDialogBinding((NestedScrollView) rootView, dialogCancelButton,
          dialogImageButton, dialogInfo, dialogTitle, imageDialog, popupTopLine);
    }
    // For example, a missing dialog_info leaves id set to R.id.dialog_info, and dialog_title,
    // image_dialog and popup_top_line are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
