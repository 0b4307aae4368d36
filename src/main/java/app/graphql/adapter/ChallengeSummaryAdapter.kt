/*
 * Converts one challenge entry of GetFavoriteChallengeListQuery between JSON and GetChallengeList.
 * fromJson collects nine keys into nullable locals and then builds the result, requiring both id
 * and name. toJson writes the same nine keys in list order. Goal objects go through
 * LocalizedIdNameAdapter in both directions.
 */
package app.graphql.adapter

import app.graphql.GetFavoriteChallengeListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChallengeSummaryAdapter : Adapter<GetFavoriteChallengeListQuery.GetChallengeList> {
  /**
   * A name's index in this list is its branch number in fromJson, so "featured" at 7 goes to
   * branch 7. This order differs from the one in ChallengeAdapter2, so branches cannot be copied
   * between the two adapters.
   */
  private val RESPONSE_NAMES =
      listOf(
        "id",
        "bannerImageSmall",
        "name",
        "en_name",
        "joined",
        "premium",
        "shortDescription",
        "featured",
        "goals"
      )

  /**
   * Expects the reader to be inside the object already. Keys may arrive in any order, absent
   * optional keys stay null, and the loop stops on any index outside 0..8.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GetFavoriteChallengeListQuery.GetChallengeList {
    var id: String? = null
    var bannerImageSmall: String? = null
    var name: String? = null
    var enName: String? = null
    var joined: Int? = null
    var premium: Boolean? = null
    var shortDescription: String? = null
    var featured: Boolean? = null
    var goals: List<GetFavoriteChallengeListQuery.Goal>? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // id and name are read with the non-null StringAdapter, unlike the other text fields.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> bannerImageSmall = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> joined = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        5 -> premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> featured = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // Null goal entries are dropped after reading, so [{...}, null, {...}] becomes a list of
        // two. A null list stays null.
        8 -> goals =
            LocalizedIdNameAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)?.filterNotNull()
        else -> break
      }
    }
    // The !! checks throw NullPointerException when id or name never appeared in the object, so a
    // response missing either fails here instead of producing a partial entry.
    return GetFavoriteChallengeListQuery.GetChallengeList(
      id = id!!,
      bannerImageSmall = bannerImageSmall,
      name = name!!,
      en_name = enName,
      joined = joined,
      premium = premium,
      shortDescription = shortDescription,
      featured = featured,
      goals = goals
    )
  }

  /**
   * Writes all nine keys even when their values are null, without opening or closing the object
   * itself.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFavoriteChallengeListQuery.GetChallengeList
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("bannerImageSmall")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImageSmall)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    writer.name("joined")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.joined)
    writer.name("premium")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
    writer.name("shortDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
    writer.name("featured")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.featured)
    writer.name("goals")
    LocalizedIdNameAdapter.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.goals)
  }
}
