package app.graphql.adapter

import app.graphql.AuthenticateUserMutation
import app.adapter.ScalarStringAdapter
import app.adapter.StatusEnumAdapter
import app.model.Gender
import app.model.MeasurementType
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object UserDetailsAdapter : b_2<AuthenticateUserMutation.User> {
  /**
   * Branch indices below follow this order: 12 is measurementUnit and 18 is isAgreementAccepted.
   * Inserting a key shifts every later index.
   */
  private val RESPONSE_NAMES = listOf("id", "firstName", "lastName", "createdAt", "profilePhoto", "email", "age", "type",
      "role", "birthYear", "weight", "height", "measurementUnit", "gender", "fcmIds", "confirmedGuest", "goalPriorities",
      "corporation", "isAgreementAccepted")

  override fun a(reader: f_2, customScalarAdapters: k_2): AuthenticateUserMutation.User {
    var _id: String? = null
    var _firstName: String? = null
    var _lastName: String? = null
    var _createdAt: String? = null
    var _profilePhoto: String? = null
    var _email: String? = null
    var _age: String? = null
    var _type: String? = null
    var _role: String? = null
    var _birthYear: Int? = null
    var _weight: String? = null
    var _height: String? = null
    var _measurementUnit: MeasurementType? = null
    var _gender: Gender? = null
    var _fcmIds: List<String?>? = null
    var _confirmedGuest: Boolean? = null
    var _goalPriorities: List<AuthenticateUserMutation.Goal?>? = null
    var _corporation: AuthenticateUserMutation.Corporation? = null
    var _isAgreementAccepted: Boolean? = null
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> _id = d_2.a.a(reader, customScalarAdapters)
        1 -> _firstName = d_2.i.a(reader, customScalarAdapters)
        2 -> _lastName = d_2.i.a(reader, customScalarAdapters)
        3 -> _createdAt = d_2.i.a(reader, customScalarAdapters)
        4 -> _profilePhoto = d_2.i.a(reader, customScalarAdapters)
        5 -> _email = d_2.a.a(reader, customScalarAdapters)
        6 -> _age = d_2.i.a(reader, customScalarAdapters)
        7 -> _type = d_2.i.a(reader, customScalarAdapters)
        8 -> _role = d_2.i.a(reader, customScalarAdapters)
        9 -> _birthYear = d_2.k.a(reader, customScalarAdapters)
        10 -> _weight = d_2.i.a(reader, customScalarAdapters)
        11 -> _height = d_2.i.a(reader, customScalarAdapters)
        // measurementUnit goes through StatusEnumAdapter and gender through ScalarStringAdapter. b
        // uses the same pairs, so changing one side alone makes reading and writing disagree.
        12 -> _measurementUnit = d_2.b(StatusEnumAdapter).a(reader, customScalarAdapters)
        13 -> _gender = d_2.b(ScalarStringAdapter).a(reader, customScalarAdapters)
        // fcmIds is typed List<String?>?, so both the list and each element may be null.
        14 -> _fcmIds = d_2.b(d_2.a(d_2.i)).a(reader, customScalarAdapters)
        15 -> _confirmedGuest = d_2.l.a(reader, customScalarAdapters)
        // goalPriorities wraps GoalWrapperAdapter in four layers. b builds the identical chain,
        // and the two must stay in step.
        16 -> _goalPriorities = d_2.b(d_2.a(d_2.b(d_2.d(GoalWrapperAdapter)))).a(reader,
            customScalarAdapters)
        17 -> _corporation = d_2.b(d_2.d(SimpleNameAdapter)).a(reader, customScalarAdapters)
        18 -> _isAgreementAccepted = d_2.l.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Only id and email are asserted, so missing either throws NullPointerException. Absent
    // optional keys leave their fields null; for example, a user with no birthYear gets birthYear
    // = null.
    return AuthenticateUserMutation.User(
        id = _id!!,
        firstName = _firstName,
        lastName = _lastName,
        createdAt = _createdAt,
        profilePhoto = _profilePhoto,
        email = _email!!,
        age = _age,
        type = _type,
        role = _role,
        birthYear = _birthYear,
        weight = _weight,
        height = _height,
        measurementUnit = _measurementUnit,
        gender = _gender,
        fcmIds = _fcmIds,
        confirmedGuest = _confirmedGuest,
        goalPriorities = _goalPriorities,
        corporation = _corporation,
        isAgreementAccepted = _isAgreementAccepted
    )
  }

  override fun b(
      writer: g_2,
      customScalarAdapters: k_2,
      value: AuthenticateUserMutation.User,
  ) {
    // Keys are written in the same order as RESPONSE_NAMES.
    writer.q("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.q("firstName")
    d_2.i.b(writer, customScalarAdapters, value.firstName)
    writer.q("lastName")
    d_2.i.b(writer, customScalarAdapters, value.lastName)
    writer.q("createdAt")
    d_2.i.b(writer, customScalarAdapters, value.createdAt)
    writer.q("profilePhoto")
    d_2.i.b(writer, customScalarAdapters, value.profilePhoto)
    writer.q("email")
    d_2.a.b(writer, customScalarAdapters, value.email)
    writer.q("age")
    d_2.i.b(writer, customScalarAdapters, value.age)
    writer.q("type")
    d_2.i.b(writer, customScalarAdapters, value.type)
    writer.q("role")
    d_2.i.b(writer, customScalarAdapters, value.role)
    writer.q("birthYear")
    d_2.k.b(writer, customScalarAdapters, value.birthYear)
    writer.q("weight")
    d_2.i.b(writer, customScalarAdapters, value.weight)
    writer.q("height")
    d_2.i.b(writer, customScalarAdapters, value.height)
    writer.q("measurementUnit")
    d_2.b(StatusEnumAdapter).b(writer, customScalarAdapters,
        value.measurementUnit)
    writer.q("gender")
    d_2.b(ScalarStringAdapter).b(writer, customScalarAdapters, value.gender)
    writer.q("fcmIds")
    d_2.b(d_2.a(d_2.i)).b(writer, customScalarAdapters, value.fcmIds)
    writer.q("confirmedGuest")
    d_2.l.b(writer, customScalarAdapters, value.confirmedGuest)
    writer.q("goalPriorities")
    d_2.b(d_2.a(d_2.b(d_2.d(GoalWrapperAdapter)))).b(writer, customScalarAdapters,
        value.goalPriorities)
    writer.q("corporation")
    d_2.b(d_2.d(SimpleNameAdapter)).b(writer, customScalarAdapters, value.corporation)
    writer.q("isAgreementAccepted")
    d_2.l.b(writer, customScalarAdapters, value.isAgreementAccepted)
  }
}
