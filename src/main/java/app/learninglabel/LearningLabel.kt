package app.learninglabel

/** A recipe, named in analytics by its names. */
typealias LearningLabel = app.recipe.Recipe
