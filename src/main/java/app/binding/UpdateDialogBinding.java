/*
 * Binds a dialog layout with a ConstraintLayout root to an icon, a title and description text, two
 * Guidelines and a button. bind resolves the ids in a fixed order and builds the binding only when
 * every lookup succeeds. Otherwise it throws a NullPointerException naming the first id it could
 * not find. No inflate method exists here, so the caller inflates the layout and passes its root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final MaterialTextView dialogWarningDescription;

  @NonNull
  public final MaterialTextView dialogWarningTitle;

  /**
   * Both guidelines are required. A layout without either one fails in bind, even though a
   * Guideline draws nothing.
   */
  @NonNull
  public final Guideline iconEndGuideline;

  @NonNull
  public final Guideline iconStartGuideline;

  @NonNull
  public final MaterialButton updateNowButton;

  private UpdateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dialogIcon,
      @NonNull MaterialTextView dialogWarningDescription,
      @NonNull MaterialTextView dialogWarningTitle, @NonNull Guideline iconEndGuideline,
      @NonNull Guideline iconStartGuideline, @NonNull MaterialButton updateNowButton) {
    this.rootView = rootView;
    this.dialogIcon = dialogIcon;
    this.dialogWarningDescription = dialogWarningDescription;
    this.dialogWarningTitle = dialogWarningTitle;
    this.iconEndGuideline = iconEndGuideline;
    this.iconStartGuideline = iconStartGuideline;
    this.updateNowButton = updateNowButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // The icon is looked up first, so a layout missing every view reports R.id.dialog_icon.
      id = R.id.dialog_icon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialog_warning_description;
      // The description is searched before the title, so if both are absent the error names
      // dialog_warning_description.
      MaterialTextView dialogWarningDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogWarningDescription == null) {
        break missingId;
      }

      id = R.id.dialog_warning_title;
      MaterialTextView dialogWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogWarningTitle == null) {
        break missingId;
      }

      // The end guideline is resolved before the start guideline, so if both are missing the error
      // names icon_end_guideline.
      id = R.id.icon_end_guideline;
      Guideline iconEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (iconEndGuideline == null) {
        break missingId;
      }

      id = R.id.icon_start_guideline;
      Guideline iconStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (iconStartGuideline == null) {
        break missingId;
      }

      id = R.id.update_now_button;
      MaterialButton updateNowButton = ViewBindings.findChildViewById(rootView, id);
      if (updateNowButton == null) {
        break missingId;
      }

      // Arguments pass in the constructor's order, in which two Guidelines and two
      // MaterialTextViews sit side by side; swapping either pair would compile but bind the wrong
      // view to each field.
      return new UpdateDialogBinding((ConstraintLayout) rootView, dialogIcon,
          dialogWarningDescription, dialogWarningTitle, iconEndGuideline, iconStartGuideline,
          updateNowButton);
    }
    // id holds the id that failed. For example, if only update_now_button is absent, the five
    // earlier views are found and discarded, and the message names R.id.update_now_button.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
