package com.norvolio.wannawell.model.taskGroup

import androidx.annotation.Keep

import json.JsonName

/**
 * absoluteTime and userInput are Any?, so whatever value arrives is kept untyped. Check its type
 * before using it.
 */
@Keep
data class Directive(
    @JsonName("absoluteTime")
    val absoluteTime: Any? = null,
    @JsonName("id")
    val id: String? = null,
    @JsonName("text")
    val text: String? = null,
    @JsonName("userInput")
    val userInput: Any? = null
)
