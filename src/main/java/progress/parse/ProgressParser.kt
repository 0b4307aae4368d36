/*
 * Converts a loosely typed progress object into a ProgressDto. Gson first serializes the input as
 * a map, and the JSON is then parsed again with org.json. Each top-level key is one challenge
 * whose object fills a ProgressModel. The challenge's "tasks" object becomes TopLevelTaskProgress
 * entries keyed by task id. The finished models are handed to ProgressDto, which filters the tasks
 * further.
 */
package progress.parse

import app.challenge3.TaskMapper
import com.google.gson.Gson
import com.norvolio.wannawell.model.ProgressModel
import com.norvolio.wannawell.model.TopLevelTaskProgress
import org.json.JSONObject
import javax.inject.Inject

class ProgressParser @Inject constructor(private val taskMapper: TaskMapper) {
    /**
     * The nested value is re-parsed from its string form, and JSONObject.get throws JSONException
     * when the key is absent.
     */
    private fun JSONObject.getJsonObject(key: String): JSONObject = JSONObject(this.get(key).toString())
    fun parse(challengeProgress: Any): ProgressDto {
        val gson = Gson()
        // Serializing as a LinkedHashMap means the input must be map-shaped, with challenges keyed
        // at the top level.
        val gsonString = gson.toJson(challengeProgress, LinkedHashMap::class.java)
        val jObject = JSONObject(gsonString)
        val keys = jObject.keys()
        val progressModels = mutableListOf<ProgressModel>()
        keys.forEach {
            val challengeJson = jObject.getJsonObject(it)
            val iterator = challengeJson.keys()
            val progressModel = ProgressModel()
            iterator.forEach {
                // The scalar fields are reassigned on every key of the challenge with the same
                // values, so any missing field throws before the model is added.
                progressModel.progressPercentage = challengeJson["progressPercentage"].toString().toInt()
                progressModel.finishedTaskCount = challengeJson["finishedTaskCount"].toString().toInt()
                progressModel.totalTaskCount = challengeJson["totalTaskCount"].toString().toInt()
                progressModel.challengeId = challengeJson["challengeId"].toString()
                progressModel.startDate = challengeJson["startDate"].toString()
                progressModel.status = challengeJson["status"].toString()
                // A fresh list is built for every key, but it is only kept when the key is
                // "tasks".
                val topLevelTasks = mutableListOf<TopLevelTaskProgress>()
                if (it == "tasks") {
                    val tasksJson = JSONObject(challengeJson[it].toString())
                    val tasksKeys = tasksJson.keys()
                    tasksKeys.forEach {
                        val taskProgress = TopLevelTaskProgress()
                        // These defaults remain when the task object lacks the matching field: 0
                        // percent and empty strings.
                        var progressPercent = 0
                        var status = ""
                        var timeFrameStatus = ""
                        var startDate = ""
                        taskProgress.taskId = it
                        val activeTimeFramesJson = JSONObject(tasksJson[it].toString())
                        val childKeys = activeTimeFramesJson.keys()
                        childKeys.forEach {
                            val value = activeTimeFramesJson[it]
                            when (it) {
                                "status" -> status = value.toString()
                                "startDate" -> startDate = value.toString()
                                "progressPercentage" -> progressPercent = value.toString().toInt()
                                "timeFrameStartDate" -> timeFrameStatus = value.toString()
                            }
                            // Because the copy happens inside the loop, the task ends up with the
                            // values seen after its last key, and a task with no keys keeps the
                            // model defaults.
                            taskProgress.progressPercentage = progressPercent
                            taskProgress.startDate = startDate
                            taskProgress.activeTimeFrameStatus = timeFrameStatus
                            taskProgress.status = status
                        }
                        topLevelTasks.add(taskProgress)
                    }
                    progressModel.topLevel = topLevelTasks
                }
            }
            // One model is added per challenge key even without a "tasks" entry, in which case
            // topLevel keeps its default.
            progressModels.add(progressModel)

        }

        return ProgressDto(progressModels)
    }
}
