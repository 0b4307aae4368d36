package com.norvolio.wannawell.ui.library.recipe.detail

import app.recipe.RecipeStep
import card.Card

// The recipe detail state under the names RecipeDetailFragment reads.

/** The recipe step (or other content) a timeline card stands for. */
internal val Card.content: Any? get() = obj

internal fun RecipeDetailViewModel.toggleStep(step: RecipeStep) = toggleStepCompletion(step)

internal fun RecipeDetailViewModel.getCurrentUserId() = userId

/** The recipe's name, which the share text carries. */
internal fun RecipeDetailViewModel.getRecipeSummary() = recipeTitle

/** The video card's thumbnail. */
internal val app.binding.VideoItemBinding.videoThumbnail get() = thumbnail

internal val app.recipe.RecipeDetail.ingredients get() = ingradients

/** An ingredient the server sends without a name is not shown. */
internal val app.recipe.ContentItem.isEnabled get() = name.isNotBlank()

internal fun com.norvolio.wannawell.ui.custom.PortionTimeInfoView.setInfo(portion: String?, time: String?) =
    setPortionAndTime(portion, time)

internal fun com.norvolio.wannawell.ui.custom.ChallengeDetailActionBarView.updateFavoriteState(isChecked: Boolean, announce: Boolean) =
    updateFavoriteState(isFavourite = isChecked, animate = announce)
