package app.home

import survey.model.Survey

/** The survey of a challenge and the challenge it recommends. */
interface HomeRepository {
    suspend fun loadQuestions(challengeId: String): Result<ProgramInfo>

    suspend fun loadSurvey(challengeId: String): Result<Survey>
}
