package card

import app.recipe.RecipeStep

/** The recipe step a step card shows. */
val CardItem.step: RecipeStep
    get() = obj as RecipeStep
