/*
 * Binds a layout rooted in a ConstraintLayout that holds a close icon, a continue button, a title,
 * a description, an icon and two guidelines. There is no inflate method here, so the caller
 * inflates the layout and passes its root to bind. bind fetches all seven children by ID and
 * throws on the first one missing; otherwise it builds a binding whose fields never change.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class CongratDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView closeIcon;

  public final MaterialButton continueButton;

  public final MaterialTextView descriptionText;

  public final ImageView iconImage;

  public final MaterialTextView titleText;

  /**
   * Guidelines are looked up like visible views, so removing either congrat icon guideline from
   * the layout makes bind throw.
   */
  public final Guideline iconEndGuideline;

  public final Guideline iconStartGuideline;

  /**
   * iconEndGuideline comes before iconStartGuideline, matching the lookup order in bind. Both are
   * Guidelines, so swapping them in the call would compile and silently mix up the two fields.
   */
  private CongratDialogBinding(ConstraintLayout rootView, ImageView closeIcon,
      MaterialButton continueButton, MaterialTextView descriptionText, ImageView iconImage,
      MaterialTextView titleText, Guideline iconEndGuideline, Guideline iconStartGuideline) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.continueButton = continueButton;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.iconEndGuideline = iconEndGuideline;
    this.iconStartGuideline = iconStartGuideline;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CongratDialogBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // close_icon is checked first, so if it and later views are all absent, only close_icon
      // appears in the message.
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.congrat_continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.congrat_dialog_description;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.congrat_dialog_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.congrat_dialog_title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.congrat_icon_end_guideline;
      Guideline iconEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (iconEndGuideline == null) {
        break missingId;
      }

      id = R.id.congrat_icon_start_guideline;
      Guideline iconStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (iconStartGuideline == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups, so a non-ConstraintLayout root holding
      // every child fails here with ClassCastException.
      return new CongratDialogBinding((ConstraintLayout) rootView, closeIcon, continueButton,
          descriptionText, iconImage, titleText, iconEndGuideline, iconStartGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
