/*
 * Gson-filled id and name pair; either stays null when its JSON key is absent.
 */
package com.norvolio.wannawell.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Type(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null
)
