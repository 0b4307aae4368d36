/*
 * Adds an enabled flag to BaseCard's id, payload, title and description; two cards are equal only
 * when all five values match, with obj compared by its own equals.
 */
package card

class Card(
    id: String, obj: Any?,
    title: String,
    description: String,
    val enabled: Boolean,
) : BaseCard(id, obj, title, description) {
    val isEnabled: Boolean
        get() = enabled

    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other == null || other !is Card) return false;
        if (id != other.id) return false
        if (title != other.title) return false
        if (obj != other.obj) return false
        if (description != other.description) return false;
        if (enabled != other.enabled) return false;
        return true
    }
}
