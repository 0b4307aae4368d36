/*
 * Gson-filled goal-priority record holding a Goals value, an id and a priority string, each null
 * when its JSON key is absent.
 */
package com.norvolio.wannawell.model

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class GoalPriority(
    @Expose
    @SerializedName("goal")
    val goal: Goals? = null,
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("priority")
    val priority: String? = null
)
