/*
 * Converts one suggested challenge from GetSuggestedChallengesQuery between JSON and
 * GetSuggestedChallenge. fromJson collects nine keys into nullable locals by their RESPONSE_NAMES
 * index and delegates the goals array to LocalizedNameAdapter. It then forces id and name when
 * building the result. toJson writes the same nine keys in the same order.
 */
package app.graphql.adapter

import app.graphql.GetSuggestedChallengesQuery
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

internal object ProgramSummaryAdapter : Adapter<GetSuggestedChallengesQuery.GetSuggestedChallenge> {
  /**
   * Positions 0 to 8 here are the branch numbers in fromJson, so reordering this list without
   * updating the when changes which local each key fills.
   */
  private val RESPONSE_NAMES = listOf("id", "name", "en_name", "premium", "joined", "shortDescription", "bannerImageSmall",
      "featured", "goals")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSuggestedChallengesQuery.GetSuggestedChallenge {
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    var premium: Boolean? = null
    // joined is an Int read with NullableIntAdapter, unlike premium and featured, which are
    // Boolean flags.
    var joined: Int? = null
    var shortDescription: String? = null
    var bannerImageSmall: String? = null
    var featured: Boolean? = null
    var goals: List<GetSuggestedChallengesQuery.Goal>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // id and name are both read with StringAdapter and later forced, which makes them the
        // required keys.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> joined = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        5 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> bannerImageSmall = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> featured = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // In this read chain, obj() is not wrapped in nullable(), so each array element is decoded
        // as a LocalizedNameAdapter object. The trailing nullable() lets the whole goals array be
        // null.
        8 -> goals = LocalizedNameAdapter.obj().list().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // For example, an object with id "7" and name "Walk" and no other keys builds a summary with
    // every other property null. If name is missing instead, !! throws NullPointerException.
    return GetSuggestedChallengesQuery.GetSuggestedChallenge(
        id = id!!,
        name = name!!,
        en_name = enName,
        premium = premium,
        joined = joined,
        shortDescription = shortDescription,
        bannerImageSmall = bannerImageSmall,
        featured = featured,
        goals = goals
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetSuggestedChallengesQuery.GetSuggestedChallenge
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    writer.name("premium")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
    writer.name("joined")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.joined)
    writer.name("shortDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
    writer.name("bannerImageSmall")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImageSmall)
    writer.name("featured")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.featured)
    writer.name("goals")
    LocalizedNameAdapter.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.goals)
  }
}
