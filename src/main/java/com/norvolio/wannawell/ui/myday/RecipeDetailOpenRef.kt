/*
 * Passes the url first and then the id to onOpenRecipeDetail. Both are Strings, so swapped
 * arguments would still compile.
 */
package com.norvolio.wannawell.ui.myday

class RecipeDetailOpenRef(private val fragment: MyDayFragment) : (String, String) -> Unit {
    override fun invoke(url: String, id: String) {
        fragment.onOpenRecipeDetail(url, id)
    }
}
