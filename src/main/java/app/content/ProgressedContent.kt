package app.content

/**
 * Pairs content with its Level; no range is enforced on progress here.
 */
data class ProgressedContent(
    val content: Content,
    val type: Level,
    val progress: Int
) {
    /** The mappers name the level the category. */
    constructor(category: Level, content: Content, progress: Int) : this(content, category, progress)
}
