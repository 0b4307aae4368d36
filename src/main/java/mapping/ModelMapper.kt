package mapping

/**
 * Maps a stored model [L] to the model the app works with [R], and back.
 */
interface ModelMapper<L, R> {
    fun toNote(input: L): R

    fun toEntity(input: R): L
}
