package card

/**
 * One row of a toggleable timeline.
 */
interface CardItem {
    val id: String
    val obj: Any?
    val title: String
    val subtitle: String
}
