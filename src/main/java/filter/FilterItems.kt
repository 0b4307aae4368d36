package filter

/** A recipe type the recipe filter offers. */
data class RecipeTypeItem(val id: String, val name: String, val image: String)

/** A meal type the recipe filter offers. */
data class MealTypeItem(val id: String, val name: String)

/**
 * A calorie range the recipe filter offers, from [min] to [max] kcal; a range with no maximum
 * reaches any number of calories.
 */
data class ChallengeRange(val min: Int, val max: Int?) {
    val id: String get() = "$min-${max ?: ""}"

    val name: String get() = if (max == null) "$min+ kcal" else "$min-$max kcal"

    val range: IntRange get() = min..(max ?: Int.MAX_VALUE)

    companion object {
        fun fromMinimum(min: Int) = ChallengeRange(min, null)
    }
}
