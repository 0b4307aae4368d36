/*
 * Binds a congratulation dialog layout with a ConstraintLayout root. It exposes two images, a
 * continue button, title and description text, and two Guideline objects. bind resolves all seven
 * by id in field order and fails on the first one that is absent. The resulting object only holds
 * references and adds no behaviour to the dialog.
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

public final class CongratDialogBinding3 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView closeIcon;

  public final MaterialButton congratContinueButton;

  public final MaterialTextView congratDialogDescription;

  public final ImageView congratDialogIcon;

  public final MaterialTextView congratDialogTitle;

  /**
   * Held like the other views, so callers can move the icon's end bound through the Guideline API,
   * for example with setGuidelinePercent. bind requires it even though it draws nothing.
   */
  public final Guideline congratIconEndGuideline;

  /**
   * This is the start bound paired with congratIconEndGuideline. It is the last id bind checks.
   */
  public final Guideline congratIconStartGuideline;

  /**
   * Assigns the root and seven children without checks. Only bind calls this constructor, and only
   * after every lookup has returned non-null.
   */
  private CongratDialogBinding3(ConstraintLayout rootView, ImageView closeIcon,
      MaterialButton congratContinueButton, MaterialTextView congratDialogDescription,
      ImageView congratDialogIcon, MaterialTextView congratDialogTitle,
      Guideline congratIconEndGuideline, Guideline congratIconStartGuideline) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.congratContinueButton = congratContinueButton;
    this.congratDialogDescription = congratDialogDescription;
    this.congratDialogIcon = congratDialogIcon;
    this.congratDialogTitle = congratDialogTitle;
    this.congratIconEndGuideline = congratIconEndGuideline;
    this.congratIconStartGuideline = congratIconStartGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The close icon is looked up first and the start guideline last. If only the start guideline is
   * missing, six lookups succeed before the block is left with id equal to
   * R.id.congrat_icon_start_guideline, and those six references are dropped.
   */
  @NonNull
  public static CongratDialogBinding3 bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.congrat_continue_button;
      MaterialButton congratContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (congratContinueButton == null) {
        break missingId;
      }

      id = R.id.congrat_dialog_description;
      MaterialTextView congratDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (congratDialogDescription == null) {
        break missingId;
      }

      id = R.id.congrat_dialog_icon;
      ImageView congratDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (congratDialogIcon == null) {
        break missingId;
      }

      id = R.id.congrat_dialog_title;
      MaterialTextView congratDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (congratDialogTitle == null) {
        break missingId;
      }

      id = R.id.congrat_icon_end_guideline;
      // Each lookup's result type comes from the variable it is assigned to. A view with this id
      // that is not a Guideline therefore fails with ClassCastException here, rather than with the
      // missing-view error.
      Guideline congratIconEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (congratIconEndGuideline == null) {
        break missingId;
      }

      id = R.id.congrat_icon_start_guideline;
      Guideline congratIconStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (congratIconStartGuideline == null) {
        break missingId;
      }

      // The root cast runs last. A non-ConstraintLayout root fails with ClassCastException after
      // every child has been found.
      return new CongratDialogBinding3((ConstraintLayout) rootView, closeIcon, congratContinueButton,
          congratDialogDescription, congratDialogIcon, congratDialogTitle,
          congratIconEndGuideline, congratIconStartGuideline);
    }
    // getResourceName needs the root's Resources, so the message uses the name defined in the
    // layout's package, for example "...:id/close_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
