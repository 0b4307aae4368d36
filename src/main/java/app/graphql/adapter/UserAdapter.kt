/*
 * Converts the user object returned by RegisterUserMutation to and from RegisterUserMutation.User.
 * fromJson gathers thirteen keys into nullable locals and then builds the user, requiring id and
 * email. toJson writes the same keys in list order. Goal priorities go to GoalDataAdapter and the
 * corporation goes to TagAdapter, with list and nullability wrappers chosen per field.
 */
package app.graphql.adapter

import app.graphql.RegisterUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserAdapter : Adapter<RegisterUserMutation.User> {
  /**
   * Each name's index is its branch number in fromJson: "fcmIds" at 10 goes to branch 10 and
   * "corporation" at 12 goes to branch 12. Inserting a name shifts every later branch.
   */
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
   * The reader must already be inside the object. Keys may arrive in any order, absent optional
   * keys leave nulls, and the loop ends on any index outside 0..12.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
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
    var fcmIds: List<String>? = null
    var goalPriorities: List<RegisterUserMutation.GoalPriority>? = null
    var corporation: RegisterUserMutation.Corporation? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // id and email are the only fields read with the non-null StringAdapter; the rest are
        // nullable.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> isFreebie = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> profilePhoto = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
        7 -> simultaneousValsaRioLimit = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        8 -> simultaneousMajorChallengeLimit = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        9 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The list itself may be null, but its elements are read with the non-null StringAdapter.
        10 -> fcmIds = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        11 -> goalPriorities =
            GoalDataAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        // corporation is optional, so a JSON null here yields a null field.
        12 -> corporation = TagAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! checks throw NullPointerException when id or email never appeared, so no User is
    // built without them.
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

  /**
   * Writes all thirteen keys, including those whose value is null, and leaves the object braces to
   * the caller.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RegisterUserMutation.User
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("firstName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("isFreebie")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFreebie)
    writer.name("lastName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    writer.name("createdAt")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("profilePhoto")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePhoto)
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("simultaneousValsaRioLimit")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.simultaneousValsaRioLimit)
    writer.name("simultaneousMajorChallengeLimit")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.simultaneousMajorChallengeLimit)
    writer.name("status")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
    writer.name("fcmIds")
    NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
        value.fcmIds)
    writer.name("goalPriorities")
    GoalDataAdapter.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.goalPriorities)
    writer.name("corporation")
    TagAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.corporation)
  }
}
