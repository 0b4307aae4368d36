/*
 * Holds a challenge type's id and name as nullable strings, filled by Gson from the "id" and
 * "name" JSON keys.
 */
package com.norvolio.wannawell.domain.handler.challenge

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Type(

        @SerializedName("id")
        @Expose
        val id: String? = null,

        @SerializedName("name")
        @Expose
        val name: String? = null)
