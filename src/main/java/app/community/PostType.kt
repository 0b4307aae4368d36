/*
 * Models a post's media kind as Text, Video or Image, with equality, hashing and toString written
 * by hand for each kind. The shared properties let callers test the kind or read its URLs without
 * casting.
 */
package app.community

sealed class PostType {
    /**
     * A singleton object, so its instance is always equal to itself.
     */
    object Text : PostType() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Text
        }

        override fun hashCode(): Int {
            // A fixed value; every Text compares equal, so a single constant hash stays consistent
            // with equals.
            return 1241204632
        }

        override fun toString(): String {
            return "Text"
        }
    }

    class Video(val thumbnailUrl: String, val videoUrl: String) : PostType() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Video) return false

            if (thumbnailUrl != other.thumbnailUrl) return false
            if (videoUrl != other.videoUrl) return false

            return true
        }

        override fun hashCode(): Int {
            var result = thumbnailUrl.hashCode()
            // Combines both URLs with the usual 31 multiplier, so Videos that are equal in both
            // fields get the same hash.
            result = 31 * result + videoUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "Video(thumbnailUrl=$thumbnailUrl, videoUrl=$videoUrl)"
        }
    }

    class Image(val url: String) : PostType() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Image) return false

            if (url != other.url) return false

            return true
        }

        override fun hashCode(): Int {
            return url.hashCode()
        }

        override fun toString(): String {
            return "Image(url=$url)"
        }
    }

    val isNotText: Boolean
        get() = this !is Text

    /**
     * The same check as isNotText; it is true for Video and Image.
     */
    val isNotTextType: Boolean
        get() = this !is Text

    val isVideo: Boolean
        get() = this is Video

    // Image URL for images, thumbnail URL for videos, null for text
    val thumbnailUrlOrNull: String?
        get() = if (this is Image) this.url else (this as? Video)?.thumbnailUrl

    /**
     * Null for Text and Image, because only Video has a video URL.
     */
    val videoUrlOrNull: String?
        get() = (this as? Video)?.videoUrl
}
