/*
 * Gson-mapped directive with id and text strings, while absoluteTime and userInput are typed Any,
 * so Gson fills them with its generic map, list, string or number types.
 */
package com.norvolio.wannawell.model.taskGroup

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Directive(
    @SerializedName("absoluteTime")
    val absoluteTime: Any? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("userInput")
    val userInput: Any? = null
)
