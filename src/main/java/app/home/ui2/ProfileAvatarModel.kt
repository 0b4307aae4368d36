/*
 * Holds an avatar photo URL and an unread-notification flag, and empty() gives a blank instance.
 */
package app.home.ui2

data class ProfileAvatarModel(
    val profilePhotoUrl: String,
    val hasUnreadNotification: Boolean,
) {

    companion object {
        fun createEmpty() = ProfileAvatarModel("", false)

        fun empty() = createEmpty()
    }
}
