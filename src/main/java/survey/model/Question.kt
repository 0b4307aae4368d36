/*
 * A survey question with its answers, where the selection is stored on the Answer objects
 * themselves and changed in place.
 */
package survey.model

data class Question(
    val id: String,
    val question: String,
    val questionType: QuestionType,
    val answers: List<Answer>
) {
    fun hasSelectedAnswer() = answers.any { it.isSelected }

    fun getSelectedAnswers() = answers.filter { it.isSelected }

    /**
     * This adds to the current selection, and contains uses data-class equality, so a passed
     * answer matches only if every field, isSelected included, is equal.
     */
    fun selectAnswers(answers: List<Answer>) {
        answers
            .filter { this.answers.contains(it) }
            .forEach { it.isSelected = true }
    }

    fun replaceSelectedAnswers(answers: List<Answer>) {
        // Clearing first leaves only the passed answers selected, which suits single-choice
        // questions.
        this.answers.forEach { it.isSelected = false }

        answers
            .filter { this.answers.contains(it) }
            .forEach { it.isSelected = true }
    }
}
