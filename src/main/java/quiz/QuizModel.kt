/*
 * Holds one quiz entry with its display data, its single question and its position index.
 */
package quiz

data class QuizModel(
    val id: String,
    val title: String,
    val hexColor: String,
    val imageUrl: String,
    val question: QuizQuestionModel,
    val index: Int,
)
