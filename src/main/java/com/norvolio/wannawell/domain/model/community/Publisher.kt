/*
 * A serializable author profile with an id, a display name, an optional photo and a moderator
 * flag.
 */
package com.norvolio.wannawell.domain.model.community

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class Publisher(
    val id: String,
    val displayName: String,
    val profilePhoto: String?,
    val isModerator: Boolean
) : Serializable {
    companion object {
        /**
         * Placeholder with a blank id and name, no photo and no moderator rights; data-class
         * equality makes every empty() result equal.
         */
        fun empty() = Publisher(
            id = "",
            displayName = "",
            profilePhoto = null,
            isModerator = false
        )
    }
}
