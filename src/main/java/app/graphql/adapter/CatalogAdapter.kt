/*
 * Converts GetGoalChallengeContentsQuery.Contents between JSON and the Kotlin model, handing each
 * element of its four lists to a separate object adapter. fromJson collects the lists in whatever
 * order their keys arrive and builds Contents once no more listed names remain. toJson writes the
 * same four keys back in a fixed order.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.graphql.GetGoalChallengeContentsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CatalogAdapter : Adapter<GetGoalChallengeContentsQuery.Contents> {
  /**
   * Positions in this list are the indices selectName returns, so 0 means challenges and 3 means
   * miniChallenges; reordering it without reordering the when branches would send fields to the
   * wrong adapter.
   */
  private val fieldNames = listOf("challenges", "programs", "series", "miniChallenges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGoalChallengeContentsQuery.Contents {
    var challenges: List<GetGoalChallengeContentsQuery.Challenge>? = null
    var programs: List<GetGoalChallengeContentsQuery.Program>? = null
    var series: List<GetGoalChallengeContentsQuery.Series>? = null
    var miniChallenges: List<GetGoalChallengeContentsQuery.ValsaRio>? = null
    while(true) {
      when(reader.selectName(fieldNames)) {
        // Both the list and its elements may be null in JSON; filterNotNull drops null elements,
        // so [a, null, b] becomes [a, b], while a null or absent list stays null.
        0 -> challenges = ProgramDetailAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)?.filterNotNull()
        1 -> programs = ItemSummaryAdapter2.obj().nullable().list().nullable().fromJson(reader,
            customScalarAdapters)?.filterNotNull()
        2 -> series = CourseAdapter4.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)?.filterNotNull()
        3 -> miniChallenges = ProgramDetailAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)?.filterNotNull()
        else -> break
      }
    }
    return GetGoalChallengeContentsQuery.Contents(
      challenges = challenges,
      programs = programs,
      series = series,
      miniChallenges = miniChallenges
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGoalChallengeContentsQuery.Contents) {
    writer.name("challenges")
    ProgramDetailAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
        value.challenges)
    writer.name("programs")
    // programs and series are written with an element adapter that has no nullable(), while
    // challenges and miniChallenges keep it; after fromJson, none of the model's lists holds null
    // elements.
    ItemSummaryAdapter2.obj().list().nullable().toJson(writer, customScalarAdapters, value.programs)
    writer.name("series")
    CourseAdapter4.obj().list().nullable().toJson(writer, customScalarAdapters, value.series)
    writer.name("miniChallenges")
    ProgramDetailAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
        value.miniChallenges)
  }
}
