package app.color

/** Which edge of a styled tag HtmlSpanParser found next: its start or its close tag. */
enum class SpanEdge {
    START,
    END
}
