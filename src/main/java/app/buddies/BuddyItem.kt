/*
 * Holds one buddy's display data. Equality needs the exact same class and compares id, name, email
 * and image, but not score.
 */
package app.buddies

open class BuddyItem(val id: String, val name: String, val email: String, val image: String, val score: String) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            javaClass != other?.javaClass -> false
            else -> {
                val buddy = other as? BuddyItem ?: return false

                id == buddy.id && name == buddy.name && email == buddy.email && image == buddy.image
            }
        }
    }

    /**
     * Email is left out as well, yet items that are equal still hash alike.
     */
    override fun hashCode() = ((id.hashCode() * 31) + name.hashCode()) * 31 + image.hashCode()
}
