/*
 * Groups optional major and minor challenge lists with optional programs.
 */
package app.challenge4

data class SuggestedChallenges(
    val majorChallenges: List<Challenge>?,
    val minorChallenges: List<Challenge>?,
    val programs: List<Program>?
) {
    companion object
}
