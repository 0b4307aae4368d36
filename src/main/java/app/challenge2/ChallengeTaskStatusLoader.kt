/*
 * Reads the ids of mini challenges, and a map from each progress entry id to a task status parsed
 * out of the progress list's JSON. A failed id load gives an empty list, and a failed or missing
 * progress list gives null instead of a map.
 */
package app.challenge2

import app.challenge.data.ValsaRioRepository
import app.extensions.toJsonObject
import app.graphql.GetValsaRioProgressListQuery
import org.json.JSONObject

class ChallengeTaskStatusLoader(
    private val repository: ValsaRioRepository,
) {
    suspend fun loadChallengeIds(): List<String> {
        return repository.apiLoadMiniChallenges()
            .getOrElse { emptyList() }
            .map { it.id }
    }

    suspend fun loadTaskStatusMap(): LinkedHashMap<String, String>? {
        val result = fetchTaskStatuses()
        val progressList = result.getOrNull()?.getValsaRioProgressList
        return if (progressList != null) parseTaskStatuses(progressList) else null
    }

    private suspend fun fetchTaskStatuses(): kotlin.Result<GetValsaRioProgressListQuery.Data?> {
        return repository.apiLoadTaskStatuses()
    }

    private fun parseTaskStatuses(progress: Any): LinkedHashMap<String, String> {
        val jsonObject = progress.toJsonObject()

        val keys = jsonObject.keys()
        val results = linkedMapOf<String, String>()
        while (keys.hasNext()) {
            val id = keys.next()
            val taskList = JSONObject(jsonObject.get(id).toString())
            val tasks = JSONObject(taskList.get("tasks").toString())
            val taskKeys = tasks.keys()
            while (taskKeys.hasNext()) {
                taskKeys.next().let {
                    // Every task writes to the same id key, so the map keeps only the status of
                    // the last task visited in each entry's tasks object, and an entry with no
                    // tasks gets no key.
                    results[id] = JSONObject(tasks.get(it).toString()).getString("status")
                }
            }
        }
        return results
    }
}
