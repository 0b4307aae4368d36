package app.challenge2

/** The challenges of one goal, as the challenge list loads them. */
typealias ChallengeSection = challenges.GoalChallenges
