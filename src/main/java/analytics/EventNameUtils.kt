package analytics

/** Picks the name an analytics event carries. */
object EventNameUtils {
    /** The first of [names] that is not empty, or "" when all are. */
    fun firstNonEmpty(vararg names: String): String = names.firstOrNull { it.isNotEmpty() }.orEmpty()
}
