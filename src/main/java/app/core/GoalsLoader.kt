/*
 * Loads goals from the challenge repository and wraps each one in a Goal2. The Goal2 gets an icon
 * looked up by goal id, with the logo drawable as the default. A failed result passes through
 * unchanged, since Result.map only transforms success.
 */
package app.core

import android.content.Context
import app.challenge.repository.ChallengeRepository
import com.norvolio.wannawell.R
import goals.Goal
import goals.Goal2

class GoalsLoader(
    private val context: Context,
    private val repository: ChallengeRepository
) {

    suspend fun fetchGoals(): Result<List<Goal2>> {
        val domainGoals = repository.getGoals()
        return mapGoalsResult(domainGoals)
    }

    fun mapGoalsToItems(listGoals: List<Goal>): List<Goal2> = listGoals.map { goal ->
        Goal2(domain = goal, icon = Goal2.iconFor(context, goal.id, R.drawable.ic_ww_logo))
    }

    fun mapGoalsResult(result: Result<List<Goal>>): Result<List<Goal2>> = result.map { mapGoalsToItems(it) }
}
