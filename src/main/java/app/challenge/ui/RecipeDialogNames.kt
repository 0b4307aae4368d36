package app.challenge.ui

import androidx.fragment.app.Fragment
import app.bottomsheet.NavDestination
import app.bottomsheet.sendNavigation
import app.recipe.RecipeType2

// The names the recipe dialogs (RecipeDialogs, RecipeTypeDialogs) call.

/** A recipe category from its id, names and HTML description, passed by these names. */
fun RecipeCategory(id: String, name: String, nameEn: String, description: String) =
    app.recipe.RecipeCategory(id, name, nameEn, description)

fun RecipeType2.getEnName(): String = enName

fun RecipeType2.getHtmlDescription(): String = htmlDescription

/** Sends [destination] to the host, whose navigator decides the stacking; [singleTop] is not read. */
internal fun Fragment.sendNavigation(destination: NavDestination, singleTop: Boolean) =
    sendNavigation(navigate = destination)
