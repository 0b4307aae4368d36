package audio

/** An article's audio track, as the player's catalog (MediaCatalog) lists it. */
data class AudioInfo(
    val id: String,
    val name: String,
    val iconUri: String,
    val mediaUri: String,
    val artist: String,
)
