package model.types

/**
 * An image made ready for sharing; Uri points at the saved file.
 */
sealed class ImageSource {
    data class Uri(val uri: android.net.Uri) : ImageSource()
}
