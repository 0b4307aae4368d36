package app.filter

/**
 * Hears a filter chip turned on or off; the playlist screen and the recipe filter sheet listen,
 * each under its own names.
 */
interface PlaylistListener {
    fun onPlaylistToggled(id: String, name: String) {}

    fun onPlaylistRemove(id: String, name: String) {}

    fun onSelected(id: String, name: String) = onPlaylistToggled(id, name)

    fun onDeselected(id: String, name: String) = onPlaylistRemove(id, name)

    /** The chip was turned on. */
    fun onFilterSelected(id: String, name: String) = onSelected(id, name)

    /** The chip was turned off. */
    fun onFilterDeselected(id: String, name: String) = onDeselected(id, name)
}
