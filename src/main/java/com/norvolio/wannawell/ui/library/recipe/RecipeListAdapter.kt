package com.norvolio.wannawell.ui.library.recipe

/** The recipe category's paged recipe list. */
typealias RecipeListAdapter = recipelist.RecipePresenterHolder
