package about

/** The AboutChallenge the callers in this package name; it is [app.challenge.AboutChallenge]. */
typealias AboutChallenge = app.challenge.AboutChallenge
