package app.challenge.repository

import app.goal.Goal

/** The challenges' data source; the goal pickers read the goals (GetGoals) from it. */
interface ChallengeRepository {
    suspend fun getGoals(): Result<List<Goal>>
}
