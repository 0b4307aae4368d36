package challenges

/**
 * The progress use case the task use cases ask for the joined challenges and the active task ids;
 * it is [ChallengeSync].
 */
typealias ChallengeProgressUseCase = ChallengeSync
