/*
 * Holds what the home toolbar shows: mood, user name and avatar model. empty() sets mood and name
 * to null with an empty avatar, and default() returns the same.
 */
package app.home.ui

import app.home.ui2.ProfileAvatarModel
import app.mood.model.Mood

data class ToolbarModel(
    val mood: Mood?,
    val userName: String?,
    val profileAvatarModel: ProfileAvatarModel
) {
    companion object {
        /** The toolbar before anything has loaded; the same as empty(). */
        fun default(): ToolbarModel = empty()

        fun empty(): ToolbarModel =
            ToolbarModel(
                mood = null,
                userName = null,
                profileAvatarModel = ProfileAvatarModel.empty()
            )
    }
}
