/*
 * Gson-mapped notification holding id, name, message, iconType and absoluteTime as raw strings, a
 * nullable repeating flag, and a type resolved to this package's own Type class rather than
 * model.Type.
 */
package com.norvolio.wannawell.model.taskGroup

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Notification(
    @SerializedName("absoluteTime")
    val absoluteTime: String? = null,
    @SerializedName("iconType")
    val iconType: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("repeating")
    val repeating: Boolean? = null,
    @SerializedName("type")
    val type: Type? = null
)
