package app.paging2

import androidx.paging.PagingData
import app.challenge4.GoalContent
import app.graphql.GetMealTypeListQuery
import app.graphql.GetRecipeTypeListQuery
import app.recipe.Recipe
import app.recipe.RecipeDetail
import com.norvolio.wannawell.model.RecipeType
import kotlinx.coroutines.flow.Flow

/**
 * Recipes from the backend, with the opened recipe, its steps, ingredients and videos kept in
 * Room. The screens call the members below the implementation's under their own names (the
 * implementation forwards them).
 */
interface RecipeRepository {

    fun clearCachedRecipe(id: String)

    suspend fun setFavourite(id: String, value: Boolean): Result<Unit>

    suspend fun fetchCategories(): Result<List<Recipe>>

    suspend fun updateLocalState(id: String, value: Boolean): Result<Int>

    suspend fun fetchRecipeType(id: String): Result<RecipeType>

    suspend fun createPager(
        mealTypeIds: List<String>?,
        query: String,
        newestFirst: Boolean?,
        recipeTypeIds: List<String?>?,
        calorieRange: IntRange?,
    ): Flow<PagingData<Recipe>>

    suspend fun loadRecipeDetails(id: String): Flow<RecipeDetail?>

    suspend fun searchRecipes(recipeTypeIds: List<String?>?, calorieRange: IntRange?, query: String): Result<List<GoalContent<Recipe>>>

    suspend fun fetchPopular(): Result<GetMealTypeListQuery.Data>

    suspend fun fetchLatest(): Result<List<Recipe>>

    suspend fun fetchStatistics(): Result<GetRecipeTypeListQuery.Data>

    /** Lets the recipe's cached rows go once the user is done with it. */
    fun releaseRecipe(id: String)

    /** Favourites the recipe or takes the favourite back. */
    suspend fun updateRecipeCompletion(id: String, value: Boolean): Result<Unit>

    /** The user's favourite recipes. */
    suspend fun fetchFavorites(): Result<List<Recipe>>

    /** Marks one step of the opened recipe done or not done. */
    suspend fun updateStepCompletion(id: String, value: Boolean): Result<Int>

    /** The recipe type (category) of the given id. */
    suspend fun getRecipeDetail(id: String?): Result<RecipeType>

    /** The recipe with its steps, ingredients and videos, as Room holds it. */
    suspend fun recipeFlow(id: String): Flow<RecipeDetail?>

    suspend fun getRecipeMealTypes(): Result<GetMealTypeListQuery.Data>

    suspend fun getRecipeTypes(): Result<GetRecipeTypeListQuery.Data>

    /** The recipes suggested for the user's goals. */
    suspend fun fetchRecipes(): Result<List<Recipe>>

    /** The paged recipes of one recipe type, filtered by the search text. */
    suspend fun getRecipes(recipeTypeId: String, query: String?): Flow<PagingData<Recipe>>
}

/** The recipe search of the filter: recipe types, calories and text. */
suspend fun RecipeRepository.searchRecipes(recipeTypeIds: List<String>, calRangeGenerated: IntRange?, name: String) =
    searchRecipes(recipeTypeIds = recipeTypeIds, calorieRange = calRangeGenerated, query = name)
