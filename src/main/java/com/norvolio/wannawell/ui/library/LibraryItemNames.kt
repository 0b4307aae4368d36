package com.norvolio.wannawell.ui.library

import analytics.EventNameUtils
import app.article.Article2
import app.recipe.Recipe

// Names as the analytics events carry them (the English name when there is one), as the article
// and recipe lists read them.

fun Article2.localizedItemName(): String = EventNameUtils.firstNonEmpty(name, nameEn)

val Recipe.localizedLabelName: String get() = EventNameUtils.firstNonEmpty(name, nameEn)

fun EventNameUtils.localizedLabelName(recipe: Recipe): String = recipe.localizedLabelName
