package myday

import app.myday.MyDay
import app.network.GraphqlClient
import java.util.Date

/**
 * The My Day screen's data for one date: its task groups and the suggestions.
 */
interface ChallengeTaskDataSource {
    suspend fun fetchMyDay(date: Date?, fetchPolicy: GraphqlClient.FetchPolicy?): Result<MyDay>
}
