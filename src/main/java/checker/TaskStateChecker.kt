package checker

/** Tells whether the user takes the challenge of an id and type; My Day asks its view model. */
typealias TaskStateChecker = app.entitlements.ChallengeStateController
