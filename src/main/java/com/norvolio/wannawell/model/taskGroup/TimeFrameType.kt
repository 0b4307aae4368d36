package com.norvolio.wannawell.model.taskGroup

import androidx.annotation.Keep

import json.JsonName

/**
 * This has the same fields as Type but is a separate class, so the two cannot be used in place of
 * each other.
 */
@Keep
data class TimeFrameType(
    @JsonName("id")
    val id: String? = null,
    @JsonName("name")
    val name: String? = null
)
