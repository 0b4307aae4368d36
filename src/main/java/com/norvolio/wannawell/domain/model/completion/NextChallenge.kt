/*
 * Serializable value holder for a challenge's id, two names and Tier, compared by value.
 */
package com.norvolio.wannawell.domain.model.completion

import androidx.annotation.Keep
import app.content.Tier
import java.io.Serializable

@Keep
data class NextChallenge(
    val challengeId: String,
    val challengeName: String,
    val challengeNameEn: String,
    val challengeType: Tier
) : Serializable
