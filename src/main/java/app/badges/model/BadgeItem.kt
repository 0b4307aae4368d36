package app.badges.model

/** One badge of the profile's badge strip. */
data class BadgeItem(
    val id: String,
    val name: String,
    val image: String,
    private val hasBadge: Boolean
) {
    fun isEarned(): Boolean = hasBadge
}
