/*
 * Value holder that supplies the four Content properties directly.
 */
package app.content

data class AnyContent(
    override val id: String,
    override val name: String,
    override val image: String,
    override val description: String
) : Content
