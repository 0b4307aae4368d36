package model.types

/**
 * An image made ready for sharing; Uri points at the saved file.
 */
sealed class ImageSource {
    data class Uri(val uri: android.net.Uri) : ImageSource()

    /** A saved image ready to share, as the share screens receive it. */
    data class Content(val uri: android.net.Uri) : ImageSource()

    companion object {
        /** The event of an image saved for sharing. */
        fun SaveBadgeImage(uri: android.net.Uri): ImageSource = Content(uri)
    }
}
