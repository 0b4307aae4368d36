package app.myday

/**
 * Every list defaults to empty, so callers may pass only the lists they have.
 */
data class MyDaySuggestions(
        val community: List<Any> = emptyList(),
        val article: List<Any> = emptyList(),
        val recipe: List<Any> = emptyList(),
        val challenges: List<Any> = emptyList(),
) {
    companion object {
        fun empty() = MyDaySuggestions()
    }
}
