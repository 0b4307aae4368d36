/*
 * Holds the selected recipe-type, meal and calorie filters as a value that can be passed between
 * screens, with one shared instance meaning nothing is selected.
 */
package com.norvolio.wannawell.ui.library.recipe.filter

import java.io.Serializable

data class RecipeFilters(
  val recipeTypeIds: List<String>,
  val mealIds: List<String>,
  val calorieRange: IntRange?
) : Serializable {

  /**
   * Empty lists and a null range give true; one meal id alone gives false.
   */
  fun isEmpty(): Boolean =
    recipeTypeIds.isEmpty() &&
        mealIds.isEmpty() &&
        calorieRange == null

  fun isNotEmpty(): Boolean = !isEmpty()

  companion object {
    private val DEFAULT = RecipeFilters(emptyList(), emptyList(), null)

    fun getDefault(): RecipeFilters = DEFAULT

    /** The filters with nothing selected. */
    @get:JvmName("defaultFilters")
    val default: RecipeFilters get() = DEFAULT
  }
}
