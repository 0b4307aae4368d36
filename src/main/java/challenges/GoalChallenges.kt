package challenges

/** The challenges of one goal, as the challenge list's goal sections hold them. */
typealias GoalChallenges = app.challenge4.GoalContent<app.challenge4.Challenge>
