package app.graphql.adapter

import app.graphql.PassiveChallengeDetailQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Branch numbers 0..14 are positions in RESPONSE_NAMES. Inserting a name shifts every later
 * branch, and b must write the same key set.
 */
internal object ChallengeDetailsAdapter : b_2<PassiveChallengeDetailQuery.GetChallenge> {
  private val RESPONSE_NAMES = listOf("id", "name", "en_name", "bannerImage", "description", "premium", "isFavorited", "video",
      "videoBanner", "benefits", "faqs", "healthProblems", "goals", "surveyQuestions", "joinStatus")

  /**
   * A repeated key overwrites its earlier value, and any result outside 0..14 ends the loop.
   */
  override fun a(reader: f_2, customScalarAdapters: k_2): PassiveChallengeDetailQuery.GetChallenge {
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    var bannerImage: String? = null
    var description: String? = null
    var premium: Boolean? = null
    var isFavorited: Boolean? = null
    var video: String? = null
    var videoBanner: String? = null
    var benefits: List<PassiveChallengeDetailQuery.Program7>? = null
    var faqs: List<String>? = null
    var healthProblems: List<PassiveChallengeDetailQuery.Category3>? = null
    var goals: List<PassiveChallengeDetailQuery.Goal>? = null
    var surveyQuestions: List<PassiveChallengeDetailQuery.SurveyQuestion>? = null
    // joinStatus is a single object, not a list, so its chain has two layers instead of four.
    var joinStatus: PassiveChallengeDetailQuery.JoinStatus? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> id = d_2.a.a(reader, customScalarAdapters)
        // name is read with the same adapter as id and later forced with !!, unlike en_name.
        1 -> name = d_2.a.a(reader, customScalarAdapters)
        2 -> enName = d_2.i.a(reader, customScalarAdapters)
        3 -> bannerImage = d_2.i.a(reader, customScalarAdapters)
        4 -> description = d_2.i.a(reader, customScalarAdapters)
        5 -> premium = d_2.l.a(reader, customScalarAdapters)
        6 -> isFavorited = d_2.l.a(reader, customScalarAdapters)
        7 -> video = d_2.i.a(reader, customScalarAdapters)
        8 -> videoBanner = d_2.i.a(reader, customScalarAdapters)
        // List fields use a four-layer wrapper chain. The identical chain must appear in b for
        // each field, or written output will not read back.
        9 -> benefits = d_2.b(d_2.a(d_2.b(d_2.d(ProgramAdapter7)))).a(reader,
            customScalarAdapters)
        10 -> faqs = d_2.b(d_2.a(d_2.m)).a(reader, customScalarAdapters)
        11 -> healthProblems = d_2.b(d_2.a(d_2.b(d_2.d(CategoryAdapter3)))).a(reader, customScalarAdapters)
        12 -> goals = d_2.b(d_2.a(d_2.b(d_2.d(NamedIdAdapter)))).a(reader, customScalarAdapters)
        13 -> surveyQuestions = d_2.b(d_2.a(d_2.b(d_2.d(IdDataAdapter))))
            .a(reader, customScalarAdapters)
        14 -> joinStatus = d_2.b(d_2.d(CanJoinMessageAdapter)).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // id!! and name!! throw NullPointerException if either key never arrived. All other fields may
    // be null, including the lists.
    return PassiveChallengeDetailQuery.GetChallenge(
        id = id!!,
        name = name!!,
        enName = enName,
        bannerImage = bannerImage,
        description = description,
        premium = premium,
        isFavorited = isFavorited,
        video = video,
        videoBanner = videoBanner,
        benefits = benefits,
        faqs = faqs,
        healthProblems = healthProblems,
        goals = goals,
        surveyQuestions = surveyQuestions,
        joinStatus = joinStatus
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: PassiveChallengeDetailQuery.GetChallenge
  ) {
    writer.q("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.q("name")
    d_2.a.b(writer, customScalarAdapters, value.name)
    writer.q("en_name")
    d_2.i.b(writer, customScalarAdapters, value.enName)
    writer.q("bannerImage")
    d_2.i.b(writer, customScalarAdapters, value.bannerImage)
    writer.q("description")
    d_2.i.b(writer, customScalarAdapters, value.description)
    writer.q("premium")
    d_2.l.b(writer, customScalarAdapters, value.premium)
    writer.q("isFavorited")
    d_2.l.b(writer, customScalarAdapters, value.isFavorited)
    writer.q("video")
    d_2.i.b(writer, customScalarAdapters, value.video)
    writer.q("videoBanner")
    d_2.i.b(writer, customScalarAdapters, value.videoBanner)
    writer.q("benefits")
    d_2.b(d_2.a(d_2.b(d_2.d(ProgramAdapter7)))).b(writer,
        customScalarAdapters, value.benefits)
    writer.q("faqs")
    d_2.b(d_2.a(d_2.m)).b(writer, customScalarAdapters, value.faqs)
    writer.q("healthProblems")
    d_2.b(d_2.a(d_2.b(d_2.d(CategoryAdapter3)))).b(writer,
        customScalarAdapters, value.healthProblems)
    writer.q("goals")
    d_2.b(d_2.a(d_2.b(d_2.d(NamedIdAdapter)))).b(writer,
        customScalarAdapters, value.goals)
    writer.q("surveyQuestions")
    d_2.b(d_2.a(d_2.b(d_2.d(IdDataAdapter)))).b(writer,
        customScalarAdapters, value.surveyQuestions)
    writer.q("joinStatus")
    d_2.b(d_2.d(CanJoinMessageAdapter)).b(writer, customScalarAdapters, value.joinStatus)
  }
}
