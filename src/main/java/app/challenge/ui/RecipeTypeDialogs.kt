/*
 * Opens a recipe list for a RecipeType2 and creates RecipeTypeDelegate instances for fragments.
 */
package app.challenge.ui

import app.bottomsheet.BaseBottomSheetDialogFragment
import app.bottomsheet.BaseFragment
import app.bottomsheet.NavDestination
import app.bottomsheet.sendNavigation
import app.home.ui.SectionListItem
import app.recipe.RecipeCategory
import app.recipe.RecipeType2

fun BaseBottomSheetDialogFragment.showRecipeTypeDialog(
    recipeType: RecipeType2, openerTag: String
) {
    // The category is copied field by field from the recipe type, with the English name and HTML
    // description coming from getters, and navigation keeps singleTop together with the opener
    // tag.
    sendNavigation(
        NavDestination.RecipeList(
            RecipeCategory(
                id = recipeType.id,
                name = recipeType.name,
                nameEn = recipeType.getEnName(),
                description = recipeType.getHtmlDescription()
            ),
            openerPageTag = openerTag
        ),
        singleTop = true
    )
}

fun BaseFragment.createRecipeDelegate(onClicked: (SectionListItem) -> Unit): RecipeTypeDelegate =
    RecipeTypeDelegate(onClicked)
