/*
 * Holds one styled tag's offsets in the raw HTML and links to its parent and children, forming the
 * nesting tree that the parser walks.
 */
package app.color

class SpanNode(val parent: SpanNode? = null) {
    var tagName: String? = null
    val children: MutableList<SpanNode> = mutableListOf()
    var openEnd: Int? = null
    var closeStart: Int? = null
    var styleEnd: Int? = null

    val closeTag get() = "</$tagName"
    val closeEnd: Int? get() = closeStart?.let { it + closeTag.length }
}
