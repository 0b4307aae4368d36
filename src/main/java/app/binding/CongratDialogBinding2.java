/*
 * Maps a dialog layout rooted in a ConstraintLayout to final fields: a close icon, a continue
 * button, title and description texts, a dialog icon and two Guideline views. bind is the only
 * entry point and takes a root inflated elsewhere. It checks each child id in field order and
 * builds the object through the private constructor once all are present. A missing child aborts
 * with a NullPointerException naming that child's id.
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

public final class CongratDialogBinding2 implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final MaterialButton congratContinueButton;

  @NonNull
  public final MaterialTextView congratDialogDescription;

  @NonNull
  public final ImageView congratDialogIcon;

  @NonNull
  public final MaterialTextView congratDialogTitle;

  /**
   * Guidelines are looked up and stored like visible views. Removing either one from the layout
   * makes bind fail, even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline congratIconEndGuideline;

  @NonNull
  public final Guideline congratIconStartGuideline;

  /**
   * Reachable only through bind, which passes views it has already checked for null.
   */
  private CongratDialogBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull MaterialButton congratContinueButton,
      @NonNull MaterialTextView congratDialogDescription, @NonNull ImageView congratDialogIcon,
      @NonNull MaterialTextView congratDialogTitle, @NonNull Guideline congratIconEndGuideline,
      @NonNull Guideline congratIconStartGuideline) {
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

  @NonNull
  public static CongratDialogBinding2 bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run in field order. If both close_icon and congrat_dialog_title are absent, the
      // exception names close_icon, because the first break ends the search.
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

      // The end guideline is checked before the start guideline, following the alphabetical field
      // order rather than the views' order in the layout.
      id = R.id.congrat_icon_end_guideline;
      // The generic lookup casts to Guideline on assignment. A view with this id but a different
      // class throws ClassCastException here rather than taking the break.
      Guideline congratIconEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (congratIconEndGuideline == null) {
        break missingId;
      }

      id = R.id.congrat_icon_start_guideline;
      Guideline congratIconStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (congratIconStartGuideline == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point. A root of another class passes
      // every child lookup and then fails here.
      return new CongratDialogBinding2((ConstraintLayout) rootView, closeIcon,
          congratContinueButton, congratDialogDescription, congratDialogIcon, congratDialogTitle,
          congratIconEndGuideline, congratIconStartGuideline);
    }
    // Reached only through a break. id is the last one assigned, which is the first child found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
