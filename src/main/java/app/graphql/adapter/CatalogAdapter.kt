package app.graphql.adapter

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.graphql.GetGoalChallengeContentsQuery
import app.json.JsonReader
import app.json.JsonWriter

object CatalogAdapter : Adapter<GetGoalChallengeContentsQuery.Contents> {
  /**
   * All four lists are optional, and each list may also contain null entries.
   */
  private val fieldNames = listOf("challenges", "programs", "series", "miniChallenges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGoalChallengeContentsQuery.Contents {
    var challenges: List<GetGoalChallengeContentsQuery.Challenge?>? = null
    var programs: List<GetGoalChallengeContentsQuery.Program?>? = null
    var series: List<GetGoalChallengeContentsQuery.Series?>? = null
    var miniChallenges: List<GetGoalChallengeContentsQuery.ValsaRio?>? = null
    while(true) {
      when(reader.selectName(fieldNames)) {
        // Each category uses its own item adapter; the when indices must stay aligned with
        // fieldNames.
        0 -> challenges = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProgramDetailAdapter)))).fromJson(reader, customScalarAdapters)
        1 -> programs = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ItemSummaryAdapter2)))).fromJson(reader,
            customScalarAdapters)
        2 -> series = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CourseAdapter4)))).fromJson(reader, customScalarAdapters)
        3 -> miniChallenges = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProgramDetailAdapter2)))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Missing categories stay null rather than becoming empty lists, so null and an empty list
    // remain distinguishable.
    return GetGoalChallengeContentsQuery.Contents(
      challenges = challenges,
      programs = programs,
      series = series,
      miniChallenges = miniChallenges
    )
  }

  /**
   * Every key is written in fieldNames order, using the same adapter per category as fromJson, so
   * a round trip keeps the shape.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGoalChallengeContentsQuery.Contents) {
    writer.name("challenges")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProgramDetailAdapter)))).toJson(writer, customScalarAdapters,
        value.challenges)
    writer.name("programs")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ItemSummaryAdapter2)))).toJson(writer, customScalarAdapters, value.programs)
    writer.name("series")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CourseAdapter4)))).toJson(writer, customScalarAdapters, value.series)
    writer.name("miniChallenges")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProgramDetailAdapter2)))).toJson(writer, customScalarAdapters,
        value.miniChallenges)
  }
}
