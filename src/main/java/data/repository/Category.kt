package data.repository

/** A playlist category, offered as a filter of the playlists. */
data class Category(
    val id: String,
    val name: String
)
