/*
 * Converts the four content lists of a GetGoalContents response between JSON and the model object.
 * fromJson walks the object's fields by name, hands each list to its element adapter, and builds
 * the model once no listed name is left. toJson writes the same four names in a fixed order. Any
 * list missing from the JSON stays null.
 */
package app.graphql.adapter

import app.graphql.GetGoalContentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object HomeFeedAdapter : Adapter<GetGoalContentsQuery.GetGoalContents> {
  /**
   * The position of each name is the index that selectName returns, so the order here must match
   * the numbered branches in fromJson.
   */
  private val RESPONSE_NAMES = listOf("challenges", "programs", "series", "miniChallenges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetGoalContentsQuery.GetGoalContents {
    var challenges: List<GetGoalContentsQuery.Challenge>? = null
    var programs: List<GetGoalContentsQuery.Program>? = null
    var series: List<GetGoalContentsQuery.Series>? = null
    var miniChallenges: List<GetGoalContentsQuery.ValsaRio>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Null entries inside the list are dropped, while a null or missing list stays null: [a,
        // null, b] becomes [a, b].
        0 -> challenges =
            CommunityDetailsAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)?.filterNotNull()
        1 -> programs =
            FeaturedItemAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)?.filterNotNull()
        2 -> series = CourseAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)?.filterNotNull()
        3 -> miniChallenges =
            CategoryDetailsAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)?.filterNotNull()
        else -> break
      }
    }
    return GetGoalContentsQuery.GetGoalContents(
        challenges, programs, series, miniChallenges
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetGoalContentsQuery.GetGoalContents,
  ) {
    // Every name is written even when its list is null; nullable() then writes a JSON null.
    writer.name("challenges")
    CommunityDetailsAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.challenges)
    writer.name("programs")
    FeaturedItemAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.programs)
    writer.name("series")
    CourseAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.series)
    writer.name("miniChallenges")
    CategoryDetailsAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.miniChallenges)
  }
}
