/*
 * Converts one leaderboard entry of GetLeaderboardQuery between JSON and the GetLeaderboard model.
 * fromJson reads the seven known fields in any order into locals and builds the entry when
 * selectName finds no further known name. toJson writes the fields in RESPONSE_NAMES order. Only
 * id is required; the other six may be missing or null.
 */
package app.graphql.adapter

import app.graphql.GetLeaderboardQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for converting JSON to/from LeaderboardEntry
 */
object UserProfileAdapter7 : Adapter<GetLeaderboardQuery.GetLeaderboard> {
    /**
     * Index in this list is the when case in fromJson; for example, leaderboardRank is 5 and
     * corporateLeaderboardRank is 6.
     */
    private val RESPONSE_NAMES = listOf(
        "id",
        "firstName",
        "lastName",
        "totalHealthyCoins",
        "profilePhoto",
        "leaderboardRank",
        "corporateLeaderboardRank"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetLeaderboardQuery.GetLeaderboard {
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var totalHealthyCoins: String? = null
        var profilePhoto: String? = null
        var leaderboardRank: Int? = null
        var corporateLeaderboardRank: Int? = null
        // Each pass handles one field, and a duplicate key overwrites the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // totalHealthyCoins is carried as a String, not a number, and is written back the
                // same way in toJson.
                3 -> totalHealthyCoins = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> profilePhoto = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Both ranks use NullableIntAdapter, so {"leaderboardRank": 3} gives 3, while a
                // null or missing rank gives null.
                5 -> leaderboardRank = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                6 -> corporateLeaderboardRank =
                    NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // id!! throws NullPointerException if no id key was read. Every other property
                    // takes the value its branch last stored, which may be null.
                    return GetLeaderboardQuery.GetLeaderboard(
                        id = id!!,
                        firstName = firstName,
                        lastName = lastName,
                        totalHealthyCoins = totalHealthyCoins,
                        profilePhoto = profilePhoto,
                        leaderboardRank = leaderboardRank,
                        corporateLeaderboardRank = corporateLeaderboardRank
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetLeaderboardQuery.GetLeaderboard
    ) {
        // The required id is written with StringAdapter, matching how it is read.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("firstName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        writer.name("lastName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        writer.name("totalHealthyCoins")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.totalHealthyCoins)
        writer.name("profilePhoto")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePhoto)
        writer.name("leaderboardRank")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.leaderboardRank)
        writer.name("corporateLeaderboardRank")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.corporateLeaderboardRank)
    }
}
