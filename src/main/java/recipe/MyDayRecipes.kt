package recipe

import app.graphql.GetMyDaySuggestionsQuery
import app.mapping2.toMyDaySuggestionGoals
import app.recipe.Recipe

/**
 * The recipes My Day suggests, as their cards; null entries are dropped. The suggestion carries no
 * servings, time or description, so those stay empty.
 */
fun List<GetMyDaySuggestionsQuery.Recipe?>.toRecipeList(): List<Recipe> = filterNotNull().map {
    Recipe(
        id = it.id.orEmpty(),
        name = it.name.orEmpty(),
        image = it.image.orEmpty(),
        nameEn = it.en_name.orEmpty(),
        isPremium = it.premium == true,
        goals = it.goals?.toMyDaySuggestionGoals(),
        servings = "",
        time = "",
        htmlDescription = "",
    )
}
