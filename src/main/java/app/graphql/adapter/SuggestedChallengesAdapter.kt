/*
 * Converts GetSuggestedChallengesQuery.Data, an optional list of optional suggested challenges,
 * between JSON and Kotlin. Each present element is read and written by ProgramSummaryAdapter.
 */
package app.graphql.adapter

import app.graphql.GetSuggestedChallengesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SuggestedChallengesAdapter : Adapter<GetSuggestedChallengesQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("getSuggestedChallenges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetSuggestedChallengesQuery.Data {
    var getSuggestedChallenges: List<GetSuggestedChallengesQuery.GetSuggestedChallenge?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Both levels are nullable. The inner nullable() lets single entries be JSON null, and the
        // outer one covers the whole field. For example, an array of one object and one null
        // yields a two-item list whose second item is null.
        0 -> getSuggestedChallenges = ProgramSummaryAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetSuggestedChallengesQuery.Data(
      getSuggestedChallenges = getSuggestedChallenges
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetSuggestedChallengesQuery.Data
  ) {
    writer.name("getSuggestedChallenges")
    // Writing mirrors reading, so null entries and a null list are both emitted as JSON null.
    ProgramSummaryAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.getSuggestedChallenges)
  }
}
