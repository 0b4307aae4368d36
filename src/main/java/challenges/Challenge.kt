package challenges

/** The Challenge the callers in this package name; it is [app.challenge4.Challenge]. */
typealias Challenge = app.challenge4.Challenge
