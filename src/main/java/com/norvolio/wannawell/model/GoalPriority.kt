package com.norvolio.wannawell.model

import androidx.annotation.Keep

import json.JsonExposed
import json.JsonName

/**
 * Every field defaults to null, so the class can be built with no arguments and any field may be
 * null.
 */
@Keep
data class GoalPriority(
    @JsonExposed
    @JsonName("goal")
    val goal: Goals? = null,
    @JsonExposed
    @JsonName("id")
    val id: String? = null,
    @JsonExposed
    @JsonName("priority")
    val priority: String? = null
)
