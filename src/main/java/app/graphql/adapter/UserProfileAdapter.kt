/*
 * Maps one leaderboard row of GetCorporateLeaderboardQuery between JSON and
 * GetCorporateLeaderboard. A row has an id that must be present, plus optional name parts, a
 * photo, a coin total and two ranks. fromJson fills locals by selectName index until a
 * non-matching result ends the loop, then builds the row. toJson emits the seven keys in
 * RESPONSE_NAMES order and leaves the enclosing object to its caller.
 */
package app.graphql.adapter

import app.graphql.GetCorporateLeaderboardQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object UserProfileAdapter : Adapter<GetCorporateLeaderboardQuery.GetCorporateLeaderboard> {
  private val RESPONSE_NAMES = listOf("id", "firstName", "lastName", "profilePhoto", "totalHealthyCoins", "leaderboardRank",
      "corporateLeaderboardRank")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCorporateLeaderboardQuery.GetCorporateLeaderboard {
    var id: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var profilePhoto: String? = null
    // totalHealthyCoins is held as a String and read with NullableStringAdapter, so no numeric
    // parsing happens here; the two ranks are the Int fields.
    var totalHealthyCoins: String? = null
    var leaderboardRank: Int? = null
    var corporateLeaderboardRank: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Only id uses the non-nullable StringAdapter, and every other key may be missing or null.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> profilePhoto = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> totalHealthyCoins = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> leaderboardRank = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        6 -> corporateLeaderboardRank = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id!! throws NullPointerException when the row had no id key. A row with only an id gives
    // null for all six other properties.
    return GetCorporateLeaderboardQuery.GetCorporateLeaderboard(
        id = id!!,
        firstName = firstName,
        lastName = lastName,
        profilePhoto = profilePhoto,
        totalHealthyCoins = totalHealthyCoins,
        leaderboardRank = leaderboardRank,
        corporateLeaderboardRank = corporateLeaderboardRank
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetCorporateLeaderboardQuery.GetCorporateLeaderboard
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("firstName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    writer.name("profilePhoto")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePhoto)
    // The coin total is written back as a string value, matching how it was read.
    writer.name("totalHealthyCoins")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.totalHealthyCoins)
    writer.name("leaderboardRank")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.leaderboardRank)
    writer.name("corporateLeaderboardRank")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.corporateLeaderboardRank)
  }
}
