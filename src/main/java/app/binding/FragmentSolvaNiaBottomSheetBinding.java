/*
 * Binds the five required views of a bottom-sheet layout with a ConstraintLayout root. It looks up
 * each one by ID and fails fast with the resource name of the first one missing. There is no
 * inflate method here, so the caller inflates the layout and passes the resulting root to bind.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

/**
 * Binding for the goal filter bottom sheet (fragment_goal_filter_bottom_sheet), whose root must
 * be a ConstraintLayout. Instances exist only through bind, so all five views are non-null.
 */
public final class FragmentSolvaNiaBottomSheetBinding implements ViewBinding {
  // <editor-fold desc="Fields">
  public final MaterialButton btnChooseGoals;
  /**
   * Holds the view found under close_filter_text_button, while btnChooseGoals holds the one found
   * under apply_filters_button.
   */
  public final MaterialButton btnSelectedFilters;
  public final MaterialTextView header;
  /**
   * Typed as plain View, so any widget carrying the popup_top_line ID satisfies the lookup.
   */
  public final View topLine;
  public final RecyclerView recyclerGoals;
  // </editor-fold>
  private final ConstraintLayout rootView;

  private FragmentSolvaNiaBottomSheetBinding(final ConstraintLayout rootView,
      final MaterialButton applyFiltersButton, final MaterialButton closeFilterButton,
      final MaterialTextView header, final View topLine, final RecyclerView filterGoalsList) {
    this.rootView = rootView;
    this.btnChooseGoals = applyFiltersButton;
    this.btnSelectedFilters = closeFilterButton;
    this.header = header;
    this.topLine = topLine;
    this.recyclerGoals = filterGoalsList;
  }

  /**
   * Lookups run in this order: apply, close, header, top line, list. If both header_filter and
   * rv_filter_goals are absent, the exception names only header_filter, because it is checked
   * first.
   */
  public static FragmentSolvaNiaBottomSheetBinding bind(final View rootView) {
    int id;
    // Leaving this block means a required view is missing; id holds its resource ID.
    missingId: {
      // <editor-fold desc="Views">
      id = R.id.apply_filters_button;
      final MaterialButton applyFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFiltersButton == null) {
        break missingId;
      }

      id = R.id.close_filter_text_button;
      final MaterialButton closeFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (closeFilterButton == null) {
        break missingId;
      }

      id = R.id.header_filter;
      final MaterialTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.popup_top_line;
      final View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.rv_filter_goals;
      final RecyclerView filterGoalsList = ViewBindings.findChildViewById(rootView, id);
      if (filterGoalsList == null) {
        break missingId;
      }
      // </editor-fold>
      return new FragmentSolvaNiaBottomSheetBinding((ConstraintLayout) rootView, applyFiltersButton,
          closeFilterButton, header, topLine, filterGoalsList);
    }
    // id still holds the ID assigned just before the failed lookup, and getResourceName turns it
    // into the full resource name used in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
