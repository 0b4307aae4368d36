package callbacks

/** Tells whether the user has progress in a challenge; it is [app.entitlements.ChallengeStateController]. */
typealias ChallengeProgressChecker = app.entitlements.ChallengeStateController
