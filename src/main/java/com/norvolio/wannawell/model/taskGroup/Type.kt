package com.norvolio.wannawell.model.taskGroup

import androidx.annotation.Keep

import json.JsonName

/**
 * This shares its name with model.Type. A file that uses both must qualify one of them by package.
 */
@Keep
data class Type(
    @JsonName("id")
    val id: String? = null,
    @JsonName("name")
    val name: String? = null
)
