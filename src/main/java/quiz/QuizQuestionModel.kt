/*
 * Describes one quiz question; by default the media flag follows the type and single selection is
 * the opposite of multi-selection.
 */
package quiz

data class QuizQuestionModel(
    val id: String,
    val title: String,
    val type: QuizQuestionType = QuizQuestionType.Text,
    val media: String?,
    val hasMedia: Boolean = type != QuizQuestionType.Text,
    val answers: List<*>,
    val isMultiSelection: Boolean = false,
) {

    val isSingleSelection: Boolean get() = !isMultiSelection

    enum class QuizQuestionType {
        Text,
        Image,
        Video,
    }
}
