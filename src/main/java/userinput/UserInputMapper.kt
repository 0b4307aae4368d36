package userinput

import app.graphql.GetChallengeUserInputsQuery

/** Reads which of a challenge's user inputs the user has answered. */
object UserInputMapper {
    /**
     * The task ids of the inputs that carry the user's earlier reply as their value; a failure
     * when such an input names no task.
     */
    fun answeredTaskIds(userInputs: List<GetChallengeUserInputsQuery.UserInput?>): Result<List<String>> = runCatching {
        userInputs.filterNotNull().filter { !it.defaultValue.isNullOrEmpty() }
            .map { requireNotNull(it.inputId ?: it.id) { "Input without a task" } }
    }
}
