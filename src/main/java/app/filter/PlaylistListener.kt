package app.filter

/** Hears a filter chip turned on or off; the playlist screen and the recipe filter sheet listen. */
interface PlaylistListener {
    fun onPlaylistToggled(id: String, name: String)

    fun onPlaylistRemove(id: String, name: String)

    /** The chip was turned on. */
    fun onFilterSelected(id: String, name: String) = onPlaylistToggled(id, name)

    /** The chip was turned off. */
    fun onFilterDeselected(id: String, name: String) = onPlaylistRemove(id, name)
}
