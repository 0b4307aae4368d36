package mapping

/**
 * Maps a local (Room) model L to the app model R and back; BadgeModelMapper does it for notes.
 */
interface ModelMapper<L, R> {
    fun toNote(input: L): R

    fun toEntity(input: R): L
}
