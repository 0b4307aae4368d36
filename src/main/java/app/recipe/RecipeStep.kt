package app.recipe

/** One step of a recipe; isDone is kept in Room for the recipe the user has opened. */
data class RecipeStep(
    val id: String,
    val name: String,
    val description: String,
    val isDone: Boolean,
) {
    /** The step's title on its card. */
    val title: String get() = name

    /** A done step's card is shown enabled (checked) on the timeline. */
    val enabled: Boolean get() = isDone
}

/** The card mapper names the recipe step RecipeItem. */
typealias RecipeItem = RecipeStep
