package app.content

/**
 * The fields every piece of content shares (challenge, mini challenge, program, recipe, article).
 */
interface Content {
    val id: String
    val name: String
    val image: String
    val description: String
}
