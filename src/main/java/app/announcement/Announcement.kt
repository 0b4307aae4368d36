/*
 * Holds an announcement's text, optional link and kind; empty() builds an all-blank notification.
 */
package app.announcement

data class Announcement(val name: String, val description: String, val externalUrl: String?, val type:AnnouncementType){
    enum class AnnouncementType{NOTIFICATION, EVENT}

    companion object{
        fun empty() = Announcement("", "", "", AnnouncementType.NOTIFICATION)
    }
}
