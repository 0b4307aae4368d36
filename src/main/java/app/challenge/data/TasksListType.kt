/*
 * Carries the generic List<Tasks> type so Gson can parse task arrays.
 */
package app.challenge.data

import com.google.gson.reflect.TypeToken
import com.norvolio.wannawell.model.Tasks

class TasksListType : TypeToken<List<Tasks>>()
