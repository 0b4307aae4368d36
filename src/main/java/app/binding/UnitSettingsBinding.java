/*
 * Binds a unit settings layout with a ConstraintLayout root to typed fields for two selection
 * options, a toolbar, a save button and a text view. bind casts the root, searches for five
 * required child ids in order and passes them to the private constructor, which stores several of
 * them under names that differ from their ids. A missing view makes bind throw a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ContentDetailToolbar;
import com.norvolio.wannawell.ui.custom.SelectionOptionView;

public final class UnitSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, taken by casting rootView, so container and getRoot() refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Filled from the view with id imperal_option.
   */
  @NonNull
  public final SelectionOptionView imperialOption;

  /**
   * Filled from the view with id inner_constraint.
   */
  @NonNull
  public final ContentDetailToolbar toolbar;

  @NonNull
  public final SelectionOptionView metricOption;

  /**
   * Filled from the button with id metric_unit_save_button.
   */
  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialTextView textName;

  private UnitSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull SelectionOptionView imperalOption,
      @NonNull ContentDetailToolbar innerConstraint, @NonNull SelectionOptionView metricOption,
      @NonNull MaterialButton metricUnitSaveButton, @NonNull MaterialTextView textName) {
    this.rootView = rootView;
    this.container = container;
    this.imperialOption = imperalOption;
    this.toolbar = innerConstraint;
    this.metricOption = metricOption;
    this.saveButton = metricUnitSaveButton;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitSettingsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id; it is reported if that view is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even when every child exists.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.imperal_option;
      SelectionOptionView imperalOption = ViewBindings.findChildViewById(rootView, id);
      if (imperalOption == null) {
        break missingId;
      }

      id = R.id.inner_constraint;
      ContentDetailToolbar innerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (innerConstraint == null) {
        break missingId;
      }

      id = R.id.metric_option;
      SelectionOptionView metricOption = ViewBindings.findChildViewById(rootView, id);
      if (metricOption == null) {
        break missingId;
      }

      id = R.id.metric_unit_save_button;
      MaterialButton metricUnitSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (metricUnitSaveButton == null) {
        break missingId;
      }

      id = R.id.text_name;
      MaterialTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new UnitSettingsBinding((ConstraintLayout) rootView, container, imperalOption,
          innerConstraint, metricOption, metricUnitSaveButton, textName);
    }
    // Reached only after a break, with id holding the id of the failed lookup. For example, it
    // holds metric_option when that view is absent and the two earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
