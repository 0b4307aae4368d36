package app.graphql.adapter

import app.adapter.ScalarStringAdapter
import app.adapter.StatusEnumAdapter
import app.graphql.GetMyProfileShortQuery
import app.model.Gender2
import app.model.MeasurementType
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Reads and writes GetMyProfileShortQuery.MyProfile, one field at a time. Keys may arrive in any
 * order, and a key that is absent leaves its variable null.
 */
object UserProfileAdapter5 : b_2<GetMyProfileShortQuery.MyProfile> {
  /**
   * Each position in this list is the matching branch number in a(). Inserting or reordering names
   * without renumbering the when branches stores values in the wrong variables.
   */
  private val fieldNames = listOf("id", "email", "firstName", "goalPriorities", "confirmedGuest",
      "gender", "birthYear", "height", "weight", "measurementUnit", "corporation", "profilePhoto",
      "socialRegister", "type", "role", "age", "simultaneousValsaRioLimit",
      "simultaneousMajorChallengeLimit")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      GetMyProfileShortQuery.MyProfile {
    var id: String? = null
    var email: String? = null
    var firstName: String? = null
    var goalPriorities: List<Goal?>? = null
    var confirmedGuest: Boolean? = null
    var gender: Gender2? = null
    var birthYear: Int? = null
    var height: String? = null
    var weight: String? = null
    var measurementUnit: MeasurementType? = null
    var corporation: GetMyProfileShortQuery.Corporation? = null
    var profilePhoto: String? = null
    var socialRegister: Boolean? = null
    var type: String? = null
    var role: String? = null
    var age: String? = null
    var simultaneousValsaRioLimit: Int? = null
    var simultaneousMajorChallengeLimit: Int? = null
    while (true) {
      // Any result outside 0..17 ends the loop, and the profile is built from whatever was read up
      // to that point.
      when (reader.T0(fieldNames)) {
        0 -> id = d_2.a.a(reader, customScalarAdapters)
        1 -> email = d_2.a.a(reader, customScalarAdapters)
        2 -> firstName = d_2.i.a(reader, customScalarAdapters)
        // The wrapper chain around GoalAdapter4 must match the one in writeProfile, so that a
        // written list reads back the same.
        3 -> goalPriorities = d_2.b(d_2.a(
            d_2.b(d_2.d(GoalAdapter4)))).a(reader, customScalarAdapters)
        4 -> confirmedGuest = d_2.l.a(reader, customScalarAdapters)
        5 -> gender = d_2.b(ScalarStringAdapter).a(reader,
            customScalarAdapters)
        6 -> birthYear = d_2.k.a(reader, customScalarAdapters)
        7 -> height = d_2.i.a(reader, customScalarAdapters)
        8 -> weight = d_2.i.a(reader, customScalarAdapters)
        9 -> measurementUnit = d_2.b(StatusEnumAdapter).a(reader,
            customScalarAdapters)
        10 -> corporation = d_2.b(d_2.d(NameOnlyAdapter2)).a(reader,
            customScalarAdapters)
        11 -> profilePhoto = d_2.i.a(reader, customScalarAdapters)
        12 -> socialRegister = d_2.l.a(reader, customScalarAdapters)
        13 -> type = d_2.i.a(reader, customScalarAdapters)
        14 -> role = d_2.i.a(reader, customScalarAdapters)
        15 -> age = d_2.i.a(reader, customScalarAdapters)
        16 -> simultaneousValsaRioLimit = d_2.k.a(reader,
            customScalarAdapters)
        17 -> simultaneousMajorChallengeLimit = d_2.k.a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Only id and email are required. If either is missing, `!!` throws NullPointerException.
    // Every other field may be null.
    return GetMyProfileShortQuery.MyProfile(
        id = id!!,
        email = email!!,
        firstName = firstName,
        goalPriorities = goalPriorities,
        confirmedGuest = confirmedGuest,
        gender = gender,
        birthYear = birthYear,
        height = height,
        weight = weight,
        measurementUnit = measurementUnit,
        corporation = corporation,
        profilePhoto = profilePhoto,
        socialRegister = socialRegister,
        type = type,
        role = role,
        age = age,
        simultaneousValsaRioLimit = simultaneousValsaRioLimit,
        simultaneousMajorChallengeLimit = simultaneousMajorChallengeLimit
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: GetMyProfileShortQuery.MyProfile
  ) {
    writeProfile(writer, customScalarAdapters, value)
  }

  /**
   * Writes all eighteen keys every time, whatever their values, in the same order as fieldNames.
   */
  fun writeProfile(
    `writer`: g_2,
    customScalarAdapters: k_2,
    `value`: GetMyProfileShortQuery.MyProfile,
  ) {
    `writer`.q("id")
    d_2.a.b(`writer`, customScalarAdapters, `value`.id)
    `writer`.q("email")
    d_2.a.b(`writer`, customScalarAdapters, `value`.email)
    `writer`.q("firstName")
    d_2.i.b(`writer`, customScalarAdapters, `value`.firstName)
    `writer`.q("goalPriorities")
    d_2.b(d_2.a(d_2.b(d_2.d(GoalAdapter4)))).b(`writer`,
        customScalarAdapters, `value`.goalPriorities)
    `writer`.q("confirmedGuest")
    d_2.l.b(`writer`, customScalarAdapters, `value`.confirmedGuest)
    `writer`.q("gender")
    d_2.b(ScalarStringAdapter).b(`writer`, customScalarAdapters, `value`.gender)
    `writer`.q("birthYear")
    d_2.k.b(`writer`, customScalarAdapters, `value`.birthYear)
    `writer`.q("height")
    d_2.i.b(`writer`, customScalarAdapters, `value`.height)
    `writer`.q("weight")
    d_2.i.b(`writer`, customScalarAdapters, `value`.weight)
    `writer`.q("measurementUnit")
    d_2.b(StatusEnumAdapter).b(`writer`, customScalarAdapters, `value`.measurementUnit)
    `writer`.q("corporation")
    d_2.b(d_2.d(NameOnlyAdapter2)).b(`writer`, customScalarAdapters, `value`.corporation)
    `writer`.q("profilePhoto")
    d_2.i.b(`writer`, customScalarAdapters, `value`.profilePhoto)
    `writer`.q("socialRegister")
    d_2.l.b(`writer`, customScalarAdapters, `value`.socialRegister)
    `writer`.q("type")
    d_2.i.b(`writer`, customScalarAdapters, `value`.type)
    `writer`.q("role")
    d_2.i.b(`writer`, customScalarAdapters, `value`.role)
    `writer`.q("age")
    d_2.i.b(`writer`, customScalarAdapters, `value`.age)
    `writer`.q("simultaneousValsaRioLimit")
    d_2.k.b(`writer`, customScalarAdapters, `value`.simultaneousValsaRioLimit)
    `writer`.q("simultaneousMajorChallengeLimit")
    d_2.k.b(`writer`, customScalarAdapters, `value`.simultaneousMajorChallengeLimit)
  }
}
