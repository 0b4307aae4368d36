package com.norvolio.wannawell.ui.library.recipe.filter

/** The applied recipe filters, as the library container reads them. */
typealias Filters = RecipeFilters
