/*
 * Id and name pair used as Notification's type; Gson leaves either null when its key is absent.
 */
package com.norvolio.wannawell.model.taskGroup

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Type(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null
)
