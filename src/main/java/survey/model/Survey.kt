/*
 * The question count adds one for a custom cycle-fasting survey, so 4 questions give 5.
 */
package survey.model

data class Survey(
    val questions: List<Question>,
    val isCustomCycleFasting: Boolean
) {
    fun Boolean.boolToInt() = when (this) {
        true -> 1
        false -> 0
    }

    val questionCount get() = (questions.size + isCustomCycleFasting.boolToInt())
}
