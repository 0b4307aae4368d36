package audio

/** A flag carried by [AutoPlayWrapper]: whether the player is connected, or whether to play at once. */
data class BooleanValue<out T>(val value: T) {
    companion object {
        fun of(value: Boolean): BooleanValue<Boolean> = BooleanValue(value)
    }
}
