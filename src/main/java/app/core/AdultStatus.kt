/*
 * Three-valued adult status; fromValue parses the enum name back, mapping any other text to
 * NotKnown.
 */
package app.core

enum class AdultStatus {
    NotKnown, NotAdult, Adult;

    val isUnknown get() = this == NotKnown

    override fun toString(): String = name

    companion object {
        fun fromValue(value: String) = when (value) {
            "Adult" -> Adult
            "NotAdult" -> NotAdult
            else -> NotKnown
        }
    }
}
