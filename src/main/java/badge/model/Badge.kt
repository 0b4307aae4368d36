package badge.model

/**
 * One badge of the badge list; isEarned tells whether the user has unlocked it.
 */
data class Badge(
    val id: String,
    val title: String,
    val image: String,
    val isEarned: Boolean
) {
    val isUnlocked: Boolean
        get() = isEarned
}
