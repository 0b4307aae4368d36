package premium

/**
 * Kind of content a paywall was opened for, kept in the content's extras.
 */
enum class ContentType {
    Article,
    Recipe
}
