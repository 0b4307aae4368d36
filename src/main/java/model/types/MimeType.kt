/*
 * Known media MIME types, looked up by their exact string value.
 */
package model.types

enum class MimeType(val value: String) {
    IMAGE_JPEG("image/jpeg"),
    IMAGE_PNG("image/png"),
    IMAGE_APNG("image/apng"),
    IMAGE_GIF("image/gif"),
    IMAGE_AVIF("image/avif"),
    IMAGE_WEBP("image/webp"),
    VIDEO_MP4("video/mp4"),
    UNKNOWN("");

    companion object {
        /**
         * Comparison is case-sensitive, so "image/JPEG" or any unlisted type yields UNKNOWN rather
         * than null.
         */
        fun fromValue(type: String): MimeType {
            return entries.firstOrNull { it.value == type } ?: UNKNOWN
        }

        fun lookup(type: String): MimeType = fromValue(type)
    }
}
