package app.graphql.adapter

import app.graphql.RegisterUserMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Reads and writes the User object of RegisterUserMutation field by field; only id and email are
 * required.
 */
object UserAdapter : b_2<RegisterUserMutation.User> {
  private val RESPONSE_NAMES =
      listOf(
        "id",
        "firstName",
        "isFreebie",
        "lastName",
        "createdAt",
        "profilePhoto",
        "email",
        "simultaneousValsaRioLimit",
        "simultaneousMajorChallengeLimit",
        "status",
        "fcmIds",
        "goalPriorities",
        "corporation"
      )

  /**
   * Any field absent from the input stays null, so only id and email can make this fail.
   */
  override fun a(
    reader: f_2,
    customScalarAdapters: k_2
  ): RegisterUserMutation.User {
    var id: String? = null
    var firstName: String? = null
    var isFreebie: Boolean? = null
    var lastName: String? = null
    var createdAt: String? = null
    var profilePhoto: String? = null
    var email: String? = null
    var simultaneousValsaRioLimit: Int? = null
    var simultaneousMajorChallengeLimit: Int? = null
    var status: String? = null
    var fcmIds: List<String?>? = null
    var goalPriorities: List<RegisterUserMutation.GoalPriority?>? = null
    var corporation: RegisterUserMutation.Corporation? = null
    while(true) {
      // Each branch number must equal the position of its name in RESPONSE_NAMES; reordering the
      // list without renumbering puts values into the wrong fields.
      when(reader.T0(RESPONSE_NAMES)) {
        0 -> id = d_2.a.a(reader, customScalarAdapters)
        1 -> firstName = d_2.i.a(reader, customScalarAdapters)
        2 -> isFreebie = d_2.l.a(reader, customScalarAdapters)
        3 -> lastName = d_2.i.a(reader, customScalarAdapters)
        4 -> createdAt = d_2.i.a(reader, customScalarAdapters)
        5 -> profilePhoto = d_2.i.a(reader, customScalarAdapters)
        6 -> email = d_2.a.a(reader, customScalarAdapters)
        7 -> simultaneousValsaRioLimit = d_2.k.a(reader, customScalarAdapters)
        8 -> simultaneousMajorChallengeLimit = d_2.k.a(reader, customScalarAdapters)
        9 -> status = d_2.i.a(reader, customScalarAdapters)
        // fcmIds and goalPriorities are built from nested adapters, so the list and its items each
        // keep their own nullability.
        10 -> fcmIds = d_2.b(d_2.a(d_2.i)).a(reader, customScalarAdapters)
        11 -> goalPriorities =
            d_2.b(d_2.a(d_2.b(d_2.d(GoalDataAdapter, false, 1, null)))).a(reader, customScalarAdapters)
        12 -> corporation = d_2.b(d_2.d(TagAdapter, false, 1, null)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // `!!` throws NullPointerException when id or email was never read or was read as null.
    return RegisterUserMutation.User(
      id = id!!,
      firstName = firstName,
      isFreebie = isFreebie,
      lastName = lastName,
      createdAt = createdAt,
      profilePhoto = profilePhoto,
      email = email!!,
      simultaneousValsaRioLimit = simultaneousValsaRioLimit,
      simultaneousMajorChallengeLimit = simultaneousMajorChallengeLimit,
      status = status,
      fcmIds = fcmIds,
      goalPriorities = goalPriorities,
      corporation = corporation
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: RegisterUserMutation.User
  ) {
    // Writes all thirteen keys in the same order as RESPONSE_NAMES, including those whose values
    // are null.
    writer.q("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.q("firstName")
    d_2.i.b(writer, customScalarAdapters, value.firstName)
    writer.q("isFreebie")
    d_2.l.b(writer, customScalarAdapters, value.isFreebie)
    writer.q("lastName")
    d_2.i.b(writer, customScalarAdapters, value.lastName)
    writer.q("createdAt")
    d_2.i.b(writer, customScalarAdapters, value.createdAt)
    writer.q("profilePhoto")
    d_2.i.b(writer, customScalarAdapters, value.profilePhoto)
    writer.q("email")
    d_2.a.b(writer, customScalarAdapters, value.email)
    writer.q("simultaneousValsaRioLimit")
    d_2.k.b(writer, customScalarAdapters, value.simultaneousValsaRioLimit)
    writer.q("simultaneousMajorChallengeLimit")
    d_2.k.b(writer, customScalarAdapters, value.simultaneousMajorChallengeLimit)
    writer.q("status")
    d_2.i.b(writer, customScalarAdapters, value.status)
    writer.q("fcmIds")
    d_2.b(d_2.a(d_2.i)).b(writer, customScalarAdapters,
        value.fcmIds)
    writer.q("goalPriorities")
    d_2.b(d_2.a(d_2.b(d_2.d(GoalDataAdapter, false, 1, null)))).b(writer,
        customScalarAdapters, value.goalPriorities)
    writer.q("corporation")
    d_2.b(d_2.d(TagAdapter, false, 1, null)).b(writer, customScalarAdapters,
        value.corporation)
  }
}
