package app.content

/**
 * A piece of content a goal's progress lists: its id, name, image and description.
 */
interface Content {
    val id: String
    val name: String
    val image: String
    val description: String
}
