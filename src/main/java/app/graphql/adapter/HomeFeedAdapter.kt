package app.graphql.adapter

import app.graphql.GetGoalContentsQuery
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

/**
 * Reads and writes the four home feed lists. Each list may be null, and so may each element inside
 * it.
 */
object HomeFeedAdapter : Adapter<GetGoalContentsQuery.GetGoalContents> {
  /**
   * Each index here must match its branch in fromJson, so reordering this list means renumbering
   * the branches.
   */
  private val RESPONSE_NAMES = listOf("challenges", "programs", "series", "miniChallenges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetGoalContentsQuery.GetGoalContents {
    var challenges: List<GetGoalContentsQuery.Challenge?>? = null
    var programs: List<GetGoalContentsQuery.Program?>? = null
    var series: List<GetGoalContentsQuery.Series?>? = null
    var miniChallenges: List<GetGoalContentsQuery.ValsaRio?>? = null
    while (true) {
      // Any result other than a listed index ends the loop. A key never read leaves its list null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> challenges =
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CommunityDetailsAdapter)))).fromJson(reader, customScalarAdapters)
        1 -> programs =
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(FeaturedItemAdapter)))).fromJson(reader, customScalarAdapters)
        2 -> series = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CourseAdapter)))).fromJson(reader, customScalarAdapters)
        3 -> miniChallenges =
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CategoryDetailsAdapter)))).fromJson(reader, customScalarAdapters)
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
    // Writes names and values only, every key even when null. The caller must open and close the
    // surrounding object.
    writer.name("challenges")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CommunityDetailsAdapter)))).toJson(writer, customScalarAdapters, value.challenges)
    writer.name("programs")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(FeaturedItemAdapter)))).toJson(writer, customScalarAdapters, value.programs)
    writer.name("series")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CourseAdapter)))).toJson(writer, customScalarAdapters, value.series)
    writer.name("miniChallenges")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CategoryDetailsAdapter)))).toJson(writer, customScalarAdapters, value.miniChallenges)
  }
}
