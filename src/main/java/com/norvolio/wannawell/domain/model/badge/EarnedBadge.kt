/*
 * A serializable badge record with an id, an image and a title.
 */
package com.norvolio.wannawell.domain.model.badge

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class EarnedBadge(
    val id: String,
    val image: String,
    val title: String
) : Serializable {
    /**
     * True only when all three strings are empty; if any one is set, it returns false.
     */
    fun isEmpty(): Boolean {
        return id.isEmpty() && image.isEmpty() && title.isEmpty()
    }
}
