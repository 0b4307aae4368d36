/*
 * A closed set of question kinds, either single or multiple selection.
 */
package survey.model

sealed class QuestionType {
    data object SingleChoice : QuestionType()

    data object MultipleChoice : QuestionType()
}
