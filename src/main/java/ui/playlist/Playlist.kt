package ui.playlist

/**
 * PlaylistAdapter passes thumbnail to ImageLoader.loadImage as the image source.
 */
data class Playlist(
    val id: String,
    val name: String,
    val thumbnail: String,
    val videos: List<Any>
)
