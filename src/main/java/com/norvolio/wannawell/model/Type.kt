package com.norvolio.wannawell.model

import androidx.annotation.Keep

import json.JsonName

/**
 * This has the same shape as taskGroup.Type but is a separate class, and its fields carry no
 * JsonExposed.
 */
@Keep
data class Type(
    @JsonName("id")
    val id: String? = null,
    @JsonName("name")
    val name: String? = null
)
