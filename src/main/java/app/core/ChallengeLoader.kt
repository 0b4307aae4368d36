/*
 * Supplies the recipe filter's options: fixed calorie ranges, plus meal types and recipe types
 * fetched through the recipe repository. A failed meal-type fetch yields null, and a failed
 * recipe-type fetch hands null to the converter. Missing ids, names or images become empty
 * strings.
 */
package app.core

import app.network.GenderConverter
import app.paging2.RecipeRepository
import filter.ChallengeRange
import filter.MealTypeItem
import filter.RecipeTypeItem
import javax.inject.Inject

class ChallengeLoader @Inject constructor(
    private val repository: RecipeRepository
) {

    /**
     * Six ranges; the last has only a lower bound of 1000.
     */
    fun getRangesList(): List<ChallengeRange> = listOf(
        ChallengeRange(0, 200),
        ChallengeRange(200, 400),
        ChallengeRange(400, 600),
        ChallengeRange(600, 800),
        ChallengeRange(800, 1000),
        ChallengeRange.fromMinimum(1000),
    )

    suspend fun fetchMealTypes(): List<MealTypeItem>? {
        // Null entries are dropped, and a null list inside a successful result stays null.
        val result = repository.getRecipeMealTypes().map { data ->
            data.getRecipeMealTypeList?.filterNotNull()?.map { type ->
                MealTypeItem(
                    id = type.id ?: "",
                    name = type.name ?: ""
                )
            }
        }
        return result.getOrNull()
    }

    suspend fun getSuggestedChallenges(): List<RecipeTypeItem> {
        val recipeTypes = repository.getRecipeTypes().getOrNull()
        return GenderConverter.toRecipeTypes(recipeTypes).map {
            RecipeTypeItem(it.id.orEmpty(), it.name.orEmpty(), it.image.orEmpty())
        }
    }

    /** The recipe filter's recipe types. */
    suspend fun loadSuggestedChallenges() = getSuggestedChallenges()

    /** The recipe filter's meal types; none when the request failed. */
    suspend fun loadChallengeLevels() = fetchMealTypes().orEmpty()

    /** The recipe filter's calorie ranges. */
    fun getChallengeRanges() = getRangesList()
}
