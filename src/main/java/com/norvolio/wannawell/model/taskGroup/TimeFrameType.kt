/*
 * Gson-mapped time-frame type holding an id and a name, both null when missing from the JSON.
 */
package com.norvolio.wannawell.model.taskGroup

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TimeFrameType(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null
)
