package data.challenge

import app.core.MoodTrackRecord

/**
 * The mood tracker of ChallengeRepository: the moods the user recorded.
 */
interface ChallengeApi {
    suspend fun getMoodTrackRecords(): Result<List<MoodTrackRecord>>
}
