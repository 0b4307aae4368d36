package app.challenge4

/** The joined challenge's detail, under the name the detail loader imports. */
typealias ChallengeDetail = challenges.ChallengeDetail
