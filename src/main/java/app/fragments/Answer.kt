package app.fragments

/** A request for the answer of the funnel page whose entry id is text. */
data class Answer(val text: String, val value: String = text)
