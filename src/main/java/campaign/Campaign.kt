/*
 * Holds a campaign's title and image URL as a plain value.
 */
package campaign

data class Campaign(
    val title: String,
    val imageUrl: String
)
