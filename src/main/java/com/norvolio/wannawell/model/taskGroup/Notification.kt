package com.norvolio.wannawell.model.taskGroup

import androidx.annotation.Keep

import json.JsonName

/**
 * Here type resolves to taskGroup.Type, not model.Type. A null repeating is distinct from false.
 */
@Keep
data class Notification(
    @JsonName("absoluteTime")
    val absoluteTime: String? = null,
    @JsonName("iconType")
    val iconType: String? = null,
    @JsonName("id")
    val id: String? = null,
    @JsonName("message")
    val message: String? = null,
    @JsonName("name")
    val name: String? = null,
    @JsonName("repeating")
    val repeating: Boolean? = null,
    @JsonName("type")
    val type: Type? = null
)
