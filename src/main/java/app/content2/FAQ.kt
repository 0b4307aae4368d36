package app.content2

/** A question with its answer, as the program and challenge details list them. */
typealias FAQ = FAQs
