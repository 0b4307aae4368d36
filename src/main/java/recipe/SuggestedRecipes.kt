package recipe

import app.goal.Goal
import app.graphql.GetMyDaySuggestionsQuery
import app.recipe.Recipe

/** The recipes My Day suggests; the suggestion carries no servings, time or description. */
fun List<GetMyDaySuggestionsQuery.Recipe?>.toRecipeList(): List<Recipe> = mapNotNull { recipe ->
    val id = recipe?.id ?: return@mapNotNull null
    Recipe(
        id = id,
        name = recipe.name.orEmpty(),
        image = recipe.image.orEmpty(),
        nameEn = recipe.en_name.orEmpty(),
        isPremium = recipe.premium == true,
        goals = recipe.goals.orEmpty().filterNotNull().map { Goal(it.id, it.name.orEmpty(), it.en_name.orEmpty()) },
        servings = "",
        time = "",
        htmlDescription = "",
    )
}
