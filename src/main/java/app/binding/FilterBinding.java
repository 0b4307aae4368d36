/*
 * Binds a layout rooted in a ConstraintLayout with a header, close and apply buttons, a top line,
 * and three header-and-list pairs for calories, meals and recipe types. The caller inflates the
 * layout and passes its root to bind. bind looks up the ten children in a fixed order and throws
 * naming the first missing ID; otherwise it builds the binding. The lists are exposed as bare
 * RecyclerViews, and nothing here sets their adapters or layout managers.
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

public final class FilterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton applyFiltersButton;

  public final MaterialTextView caloriesHeader;

  public final MaterialButton closeFilterButton;

  public final MaterialTextView headerFilter;

  public final MaterialTextView mealsTitleHeader;

  /**
   * Declared as a plain View, so a widget of any class with the ID popup_top_line satisfies the
   * lookup.
   */
  public final View popupTopLine;

  public final MaterialTextView recipeTypesHeader;

  public final RecyclerView rvCalories;

  public final RecyclerView rvMeal;

  public final RecyclerView rvRecipeTypes;

  /**
   * Three RecyclerView parameters sit side by side, and bind passes the calories, meal and
   * recipe-types lists in that order. A swap would still compile but would put each list in the
   * wrong field.
   */
  private FilterBinding(ConstraintLayout rootView, MaterialButton applyFiltersButton,
      MaterialTextView caloriesHeader, MaterialButton closeFilterButton,
      MaterialTextView headerFilter, MaterialTextView mealsTitleHeader, View popupTopLine,
      MaterialTextView recipeTypesHeader, RecyclerView caloriesRecycler, RecyclerView mealRecycler,
      RecyclerView recipeTypesRecycler) {
    this.rootView = rootView;
    this.applyFiltersButton = applyFiltersButton;
    this.caloriesHeader = caloriesHeader;
    this.closeFilterButton = closeFilterButton;
    this.headerFilter = headerFilter;
    this.mealsTitleHeader = mealsTitleHeader;
    this.popupTopLine = popupTopLine;
    this.recipeTypesHeader = recipeTypesHeader;
    this.rvCalories = caloriesRecycler;
    this.rvMeal = mealRecycler;
    this.rvRecipeTypes = recipeTypesRecycler;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FilterBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = R.id.apply_filters_button;
      MaterialButton applyFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFiltersButton == null) {
        break missingId;
      }

      id = R.id.calories_header;
      MaterialTextView caloriesHeader = ViewBindings.findChildViewById(rootView, id);
      if (caloriesHeader == null) {
        break missingId;
      }

      // The ID close_filter_text_button fills the field closeFilterButton and must be a
      // MaterialButton, or the assignment throws ClassCastException.
      id = R.id.close_filter_text_button;
      MaterialButton closeFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (closeFilterButton == null) {
        break missingId;
      }

      id = R.id.header_filter;
      MaterialTextView headerFilter = ViewBindings.findChildViewById(rootView, id);
      if (headerFilter == null) {
        break missingId;
      }

      id = R.id.meals_title_header;
      MaterialTextView mealsTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (mealsTitleHeader == null) {
        break missingId;
      }

      id = R.id.popup_top_line;
      View popupTopLine = ViewBindings.findChildViewById(rootView, id);
      if (popupTopLine == null) {
        break missingId;
      }

      id = R.id.recipe_types_header;
      MaterialTextView recipeTypesHeader = ViewBindings.findChildViewById(rootView, id);
      if (recipeTypesHeader == null) {
        break missingId;
      }

      id = R.id.rv_calories;
      RecyclerView caloriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (caloriesRecycler == null) {
        break missingId;
      }

      id = R.id.rv_meal;
      RecyclerView mealRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mealRecycler == null) {
        break missingId;
      }

      id = R.id.rv_recipe_types;
      RecyclerView recipeTypesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recipeTypesRecycler == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, so no public field of the result is null. The
      // root cast comes last and throws if the root is not a ConstraintLayout.
      return new FilterBinding((ConstraintLayout) rootView, applyFiltersButton, caloriesHeader,
          closeFilterButton, headerFilter, mealsTitleHeader, popupTopLine, recipeTypesHeader,
          caloriesRecycler, mealRecycler, recipeTypesRecycler);
    }
    // Example: a layout missing only rv_meal passes the first eight checks. id is left at
    // R.id.rv_meal when the break fires, so the message ends in id/rv_meal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
