/*
 * Runs three GraphQL operations through SafeWebRepository's executeQuery and executeMutation, each
 * returning a Result. Only the success value is mapped into domain types; a failed Result passes
 * through map unchanged.
 */
package data.challenge

import app.extensions.isTrue
import app.graphql.AddMoodMutation
import app.graphql.GetMoodTrackerQuery
import app.graphql.GetTodaysMoodQuery
import app.core.MoodTrackRecord
import app.mood.model.Mood
import app.network.GraphqlClient
import data.repository2.SafeWebRepository
import data.request.mapMoodTrackers
import data.request.toMood
import data.request.toMoodInput
import javax.inject.Inject

/**
 * Repository for interacting with the challenge API.
 */
class ChallengeRepository @Inject constructor(
    wannaWellAPI: GraphqlClient,
) : SafeWebRepository(wannaWellAPI),
    ChallengeApi {
    /**
     * A null tracker list becomes an empty list before mapping, so a missing field gives success
     * with no records.
     */
    override suspend fun getMoodTrackRecords(): Result<List<MoodTrackRecord>> =
        executeQuery(GetMoodTrackerQuery())
            .map { response ->
                mapMoodTrackers(response.getMoodTracker.orEmpty())
            }

    /**
     * Sends AddMoodMutation with the mood converted by toMoodInput; the Boolean comes from addMood
     * through isTrue.
     */
    suspend fun fetchChallenges(mood: Mood): Result<Boolean> =
        executeMutation(
            AddMoodMutation(
                moodType = toMoodInput(mood),
            ),
        ).map { response ->
            response.addMood.isTrue()
        }

    /**
     * The response and todaysMood are read null-safely, so the result can be a successful null
     * Mood.
     */
    suspend fun getUserProgress(): Result<Mood?> =
        executeQuery(GetTodaysMoodQuery())
            .map { response ->
                toMood(response?.todaysMood)
            }
}
