/*
 * Reads and writes the data root of GetLeaderboardQuery, which holds a single getLeaderboard list
 * whose entries are parsed by UserProfileAdapter7. fromJson stores the list once its name is
 * matched and builds LeaderboardData after the loop; toJson writes the list under the same key.
 */
package app.graphql.adapter

import app.graphql.GetLeaderboardQuery.Data as LeaderboardData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.GetLeaderboardQuery

internal object LeaderboardAdapter : Adapter<LeaderboardData> {
  private val RESPONSE_NAMES: List<String> = listOf<String>(
    "getLeaderboard",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LeaderboardData {
    var leaderboard: List<GetLeaderboardQuery.GetLeaderboard>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The outer nullable lets the whole list be null, and the inner one lets single entries be
        // null, for example [null, {...}]; such entries are dropped.
        0 -> leaderboard = UserProfileAdapter7.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)?.filterNotNull()
        else -> break
      }
    }
    // If getLeaderboard is missing or is JSON null, the data is built with a null list rather than
    // failing.
    return LeaderboardData(
      getLeaderboard = leaderboard
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LeaderboardData
  ) {
    writer.name("getLeaderboard")
    // Writing goes through the same nullable-list chain as reading, so a null list is written as
    // null and any other list is written entry by entry.
    UserProfileAdapter7.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.getLeaderboard)
  }
}
