package app.recipe

/** An ingredient of a recipe: its name and its amount (description). */
data class ContentItem(
    val id: String,
    val name: String,
    val description: String,
) {
    val title: String get() = name

    val subtitle: String get() = description
}
