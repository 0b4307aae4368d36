/*
 * Converts a recommended-challenge JSON object to and from
 * GetActiveChallengeDetailQuery.RecommendedChallenge. fromJson reads the keys into locals and then
 * builds the object, and toJson writes the same seven keys back. Nested goals go through
 * GoalSummaryAdapter in both directions.
 */
package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChallengeAdapter2 : Adapter<GetActiveChallengeDetailQuery.RecommendedChallenge> {
  /**
   * selectName returns a name's position in this list, so the when branches in fromJson depend on
   * this order: "premium" sits at 5 and lands in branch 5.
   */
  private val RESPONSE_NAMES =
      listOf(
        "bannerImageSmall",
        "goals",
        "id",
        "name",
        "en_name",
        "premium",
        "shortDescription"
      )

  /**
   * The reader must already be inside the object, because no beginObject call is made here. A key
   * missing from the JSON leaves its field null, a repeated key keeps its last value, and any
   * index outside 0..6 ends the loop.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GetActiveChallengeDetailQuery.RecommendedChallenge {
    var bannerImageSmall: String? = null
    var goals: List<GetActiveChallengeDetailQuery.Goal2?>? = null
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    var premium: Boolean? = null
    var shortDescription: String? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> bannerImageSmall = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Each goal may be null and the list itself may be null. Null entries are kept, so [{...},
        // null] yields a list of two elements.
        1 -> goals =
            GoalSummaryAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        2 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetActiveChallengeDetailQuery.RecommendedChallenge(
      bannerImageSmall = bannerImageSmall,
      goals = goals,
      id = id,
      name = name,
      en_name = enName,
      premium = premium,
      shortDescription = shortDescription
    )
  }

  /**
   * Writes all seven keys in a fixed order, including those whose value is null, and leaves the
   * object braces to the caller.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetActiveChallengeDetailQuery.RecommendedChallenge
  ) {
    writer.name("bannerImageSmall")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImageSmall)
    writer.name("goals")
    GoalSummaryAdapter.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.goals)
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    writer.name("premium")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
    writer.name("shortDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
  }
}
