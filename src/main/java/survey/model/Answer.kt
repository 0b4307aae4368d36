package survey.model

import app.challenge.model.CountDownTask

/**
 * A survey answer whose isSelected flag is mutable so that Question can change the selection in
 * place.
 */
data class Answer(
    val id: String,
    val answer: String,
    val action: HomeAction = HomeAction.Idle,
    var isSelected: Boolean = false,
    val associatedCountdownTask: CountDownTask? = null
)
