/*
 * Maps one challenge's detail record in PassiveChallengeDetailQuery between JSON and GetChallenge.
 * fromJson reads fifteen keys into locals and hands nested objects and lists to ProgramAdapter7,
 * CategoryAdapter3, NamedIdAdapter, IdDataAdapter and CanJoinMessageAdapter through wrapper
 * chains. It then requires id and name before building the result. toJson writes the same keys in
 * RESPONSE_NAMES order with the same wrapper chains, so each field is encoded the way it is
 * decoded.
 */
package app.graphql.adapter

import app.graphql.PassiveChallengeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.AnyAdapter

internal object ChallengeDetailsAdapter : Adapter<PassiveChallengeDetailQuery.GetChallenge> {
  /**
   * Each position is a branch number in fromJson's when, so this list and those branches must
   * change together.
   */
  private val RESPONSE_NAMES = listOf("id", "name", "en_name", "bannerImage", "description", "premium", "isFavorited", "video",
      "videoBanner", "benefits", "faqs", "healthProblems", "goals", "surveyQuestions", "joinStatus")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PassiveChallengeDetailQuery.GetChallenge {
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    var bannerImage: String? = null
    var description: String? = null
    var premium: Boolean? = null
    var isFavorited: Boolean? = null
    var video: String? = null
    var videoBanner: String? = null
    // Nested lists have two levels of nullability: the list itself may be null, and so may each of
    // its elements.
    var benefits: List<PassiveChallengeDetailQuery.Benefit?>? = null
    var faqs: List<Any?>? = null
    var healthProblems: List<PassiveChallengeDetailQuery.HealthProblem?>? = null
    var goals: List<PassiveChallengeDetailQuery.NamedGoal?>? = null
    var surveyQuestions: List<PassiveChallengeDetailQuery.SurveyQuestion?>? = null
    var joinStatus: PassiveChallengeDetailQuery.JoinStatus? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // id and name go through StringAdapter rather than the nullable adapter, and both are
        // later forced with !!.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> bannerImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> isFavorited = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        7 -> video = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        8 -> videoBanner = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Read the chain from the inside out. obj() reads one nested object with ProgramAdapter7,
        // nullable() allows a JSON null in its place, list() applies that to every array element,
        // and the last nullable() allows the whole array to be null. For example, [null, {…}]
        // gives a two-element list whose first entry is null, while null gives a null list.
        9 -> benefits = ProgramAdapter7.obj().nullable().list().nullable().fromJson(reader,
            customScalarAdapters)
        // faqs has no typed adapter: each element is kept as whatever NullableAnyAdapter reads and
        // is stored as Any?.
        10 -> faqs = NullableAnyAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        11 -> healthProblems = CategoryAdapter3.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        12 -> goals = NamedIdAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        13 -> surveyQuestions = IdDataAdapter.obj().nullable().list().nullable()
            .fromJson(reader, customScalarAdapters)
        // joinStatus is a single nested object rather than a list, so its chain stops at
        // obj().nullable().
        14 -> joinStatus = CanJoinMessageAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // If id or name never appeared in the object, !! throws NullPointerException here and no
    // GetChallenge is built. Every other field is simply left null when absent.
    return PassiveChallengeDetailQuery.GetChallenge(
        id = id!!,
        name = name!!,
        en_name = enName,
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

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PassiveChallengeDetailQuery.GetChallenge
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    writer.name("bannerImage")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImage)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("premium")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
    writer.name("isFavorited")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFavorited)
    writer.name("video")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.video)
    writer.name("videoBanner")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoBanner)
    writer.name("benefits")
    // The write chains mirror the read chains key by key, so changing one side alone would make a
    // written value read back differently.
    ProgramAdapter7.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.benefits)
    writer.name("faqs")
    NullableAnyAdapter.list().nullable().toJson(writer, customScalarAdapters, value.faqs)
    writer.name("healthProblems")
    CategoryAdapter3.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.healthProblems)
    writer.name("goals")
    NamedIdAdapter.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.goals)
    writer.name("surveyQuestions")
    IdDataAdapter.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.surveyQuestions)
    writer.name("joinStatus")
    CanJoinMessageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.joinStatus)
  }
}
