package app.color

/** A styled text range found by HtmlSpanParser, kept until its spans are applied. */
class LazyHolder(
    val start: Int,
    val end: Int,
    val span: String,
    val attributes: Map<String, String>
)
