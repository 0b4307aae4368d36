package app.challenge.model

/** The task of a challenge, program or mini challenge that the task use cases complete; it is [Task2]. */
typealias ChallengeTask = Task2
