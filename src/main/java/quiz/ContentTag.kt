package quiz

/**
 * One answer of a journey quiz question.
 */
data class ContentTag(val id: String, val text: String)
