/*
 * Classifies and parses challenge tasks by their string fields: status values Active, Passive and
 * Finished, and cycle types Cycle, OneShot and Multiple. parseTasksFromJson turns an untyped list
 * into Tasks through a JSON round trip with Gson. findInvalidStatusKeys serialises the progress
 * tasks to JSON on the Default dispatcher and reports keys with an unexpected status.
 */
package tasks.support

import app.extensions.isTrue
import app.graphql.GetChallengeProgressQuery
import app.mapping2.ModelMapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvolio.wannawell.model.GoalPriority
import com.norvolio.wannawell.model.Tasks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

object TaskFilter {
    // Keys of the tasks whose "status" is neither Active nor Passive
    suspend fun findInvalidStatusKeys(progress: GetChallengeProgressQuery.GetChallengeProgress?) = withContext(Dispatchers.Default) {
        runCatching {
            // A null progress makes the !! throw, and runCatching turns that, or any JSON error,
            // into a failed Result.
            val ja = JSONObject(Gson().toJson(progress!!.tasks, LinkedHashMap::class.java))
            ja.keys().asSequence()
                .filter {
                    // Each value is parsed as its own JSONObject; a value that is not an object
                    // throws and fails the whole call.
                    val inner = JSONObject(ja[it].toString())
                    inner.keys().asSequence().any { j ->
                        (j == "status" && inner[j].toString() != "Active" && inner[j].toString() != "Passive")
                    }
                }.toList()
        }
    }

    class TaskListToken : TypeToken<List<Tasks>>()

    fun toGoalList(priorities: List<GoalPriority>?): List<app.domain.Goal> {
        /**
         * Null priorities, or priorities with a null goal, give an empty or shorter list before
         * mapping.
         */
        return ModelMapper.toGoalModels((priorities?.mapNotNull { it.goal } ?: emptyList()).toList())
    }

    fun isActive(s: String?): Boolean
    = s == "Active"

    /**
     * Example: a OneShot task whose counterCanStartWithUser is not true is blocked, and a Multiple
     * task never is.
     */
    fun isCounterBlocked(task: Tasks): Boolean
            = isCycle(task.timeFrameCycleType) ||
        (isOneShot(task.timeFrameCycleType) && !task.counterCanStartWithUser.isTrue())

    fun isCycle(s: String?): Boolean = s == "Cycle"

    fun isFinished(task: Tasks): Boolean
    = task.status == "Finished"

    fun isMultiple(s: String?): Boolean
    = s == "Multiple"

    fun isOneShot(s: String?): Boolean
    = s == "OneShot"

    fun isPassive(task: Tasks): Boolean
    = task.status == "Passive"

    fun parseTasksFromJson(list: List<*>?, filterPassive: Boolean): List<Tasks> {
        // TaskListToken keeps the generic List<Tasks> type for Gson at runtime; any parse failure
        // yields an empty list.
        val tasks = try {
            Gson().fromJson<List<Tasks>>(
                JSONArray(list).toString(),
                TaskListToken().type
            )
        } catch (e: Exception){
            println("error parsing json into list, reason: ${e.message}")
            emptyList()
        }

        val filteredTasks = buildList {
            for(task in tasks) {
                // Passive tasks are dropped only when filterPassive is set; the rest keep their
                // order.
                if(filterPassive && isPassive(task)) {
                    continue
                }
                add(task)
            }
        }

        return filteredTasks
    }

    // A countdown repeats on its own exactly when the user cannot start it: cycles, and one-shots
    // that do not start with the user.
    fun isRepeating(task: Tasks): Boolean = isCounterBlocked(task)
}
