package card

/**
 * Common card fields; obj is the item the card was built from. The description is shown as the
 * card's subtitle.
 */
abstract class BaseCard(
    override val id: String,
    override val obj: Any?,
    override val title: String,
    val description: String
) : CardItem {
    override val subtitle: String
        get() = description
}
