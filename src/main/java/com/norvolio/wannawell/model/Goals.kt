package com.norvolio.wannawell.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A goal as stored in the user's JSON data: id, name and English name; any field may be null. */
@Keep
data class Goals(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("en_name")
    val en_name: String? = null
) : Serializable
