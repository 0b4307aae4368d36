/*
 * Converts the short profile returned by GetMyProfileShortQuery between JSON and MyProfile.
 * fromJson keeps one nullable local per field, fills it from whichever key selectName matches, and
 * builds the model once no listed key remains, so JSON key order is free. Only id and email are
 * required. Every other field, including the goalPriorities list handled by GoalAdapter4 and the
 * corporation object handled by NameOnlyAdapter2, may be null or missing. toJson delegates to
 * writeProfile, which writes all eighteen keys in list order, nulls included.
 */
package app.graphql.adapter

import app.adapter.ScalarStringAdapter
import app.adapter.StatusEnumAdapter
import app.graphql.GetMyProfileShortQuery
import app.model.Gender2
import app.model.MeasurementType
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

object UserProfileAdapter5 : Adapter<GetMyProfileShortQuery.MyProfile> {
  /**
   * Each name's index is its branch number in fromJson, from 0 for id to 17 for
   * simultaneousMajorChallengeLimit. Inserting a name in the middle shifts every later index, so
   * the when block must be renumbered with it.
   */
  private val fieldNames = listOf("id", "email", "firstName", "goalPriorities", "confirmedGuest",
      "gender", "birthYear", "height", "weight", "measurementUnit", "corporation", "profilePhoto",
      "socialRegister", "type", "role", "age", "simultaneousValsaRioLimit",
      "simultaneousMajorChallengeLimit")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetMyProfileShortQuery.MyProfile {
    // Locals start as null. For id and email, the !! at the end turns a leftover null into a
    // failure; for the other fields, null stands for both an absent key and a JSON null.
    var id: String? = null
    var email: String? = null
    var firstName: String? = null
    var goalPriorities: List<GetMyProfileShortQuery.GoalPriority2>? = null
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
      // The else branch ends the loop once selectName reports no further listed key. A key
      // repeated in the JSON overwrites its earlier value.
      when (reader.selectName(fieldNames)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The list itself may be null, but each element goes through obj() without nullable(), so
        // every array entry is read as an object.
        3 -> goalPriorities = GoalAdapter4.obj().list().nullable().fromJson(reader, customScalarAdapters)
        4 -> confirmedGuest = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // gender and measurementUnit go through the app's own ScalarStringAdapter and
        // StatusEnumAdapter, and nullable() turns a JSON null into null before those adapters are
        // reached.
        5 -> gender = ScalarStringAdapter.nullable().fromJson(reader,
            customScalarAdapters)
        6 -> birthYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        7 -> height = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        8 -> weight = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        9 -> measurementUnit = StatusEnumAdapter.nullable().fromJson(reader,
            customScalarAdapters)
        // corporation is a nested object: obj() handles its braces and NameOnlyAdapter2 reads the
        // fields inside.
        10 -> corporation = NameOnlyAdapter2.obj().nullable().fromJson(reader,
            customScalarAdapters)
        11 -> profilePhoto = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        12 -> socialRegister = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        13 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        14 -> role = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        15 -> age = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        16 -> simultaneousValsaRioLimit = NullableIntAdapter.fromJson(reader,
            customScalarAdapters)
        17 -> simultaneousMajorChallengeLimit = NullableIntAdapter.fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // A profile without id or email fails here with NullPointerException from !!, while all other
    // fields pass through as read, null included.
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

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetMyProfileShortQuery.MyProfile
  ) {
    writeProfile(writer, customScalarAdapters, value)
  }

  fun writeProfile(
    `writer`: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetMyProfileShortQuery.MyProfile,
  ) {
    // writeProfile writes only name and value pairs, so the writer must already be inside an
    // object, as it is when this adapter is called through obj().
    `writer`.name("id")
    StringAdapter.toJson(`writer`, customScalarAdapters, `value`.id)
    `writer`.name("email")
    StringAdapter.toJson(`writer`, customScalarAdapters, `value`.email)
    `writer`.name("firstName")
    NullableStringAdapter.toJson(`writer`, customScalarAdapters, `value`.firstName)
    `writer`.name("goalPriorities")
    GoalAdapter4.obj().nullable().list().nullable().toJson(`writer`,
        customScalarAdapters, `value`.goalPriorities)
    `writer`.name("confirmedGuest")
    NullableBooleanAdapter.toJson(`writer`, customScalarAdapters, `value`.confirmedGuest)
    `writer`.name("gender")
    ScalarStringAdapter.nullable().toJson(`writer`, customScalarAdapters, `value`.gender)
    `writer`.name("birthYear")
    NullableIntAdapter.toJson(`writer`, customScalarAdapters, `value`.birthYear)
    `writer`.name("height")
    NullableStringAdapter.toJson(`writer`, customScalarAdapters, `value`.height)
    `writer`.name("weight")
    NullableStringAdapter.toJson(`writer`, customScalarAdapters, `value`.weight)
    `writer`.name("measurementUnit")
    StatusEnumAdapter.nullable().toJson(`writer`, customScalarAdapters, `value`.measurementUnit)
    `writer`.name("corporation")
    NameOnlyAdapter2.obj().nullable().toJson(`writer`, customScalarAdapters, `value`.corporation)
    `writer`.name("profilePhoto")
    NullableStringAdapter.toJson(`writer`, customScalarAdapters, `value`.profilePhoto)
    `writer`.name("socialRegister")
    NullableBooleanAdapter.toJson(`writer`, customScalarAdapters, `value`.socialRegister)
    `writer`.name("type")
    NullableStringAdapter.toJson(`writer`, customScalarAdapters, `value`.type)
    `writer`.name("role")
    NullableStringAdapter.toJson(`writer`, customScalarAdapters, `value`.role)
    `writer`.name("age")
    NullableStringAdapter.toJson(`writer`, customScalarAdapters, `value`.age)
    `writer`.name("simultaneousValsaRioLimit")
    // The two limit fields are optional Ints, and a null is written as a JSON null rather than
    // omitted.
    NullableIntAdapter.toJson(`writer`, customScalarAdapters, `value`.simultaneousValsaRioLimit)
    `writer`.name("simultaneousMajorChallengeLimit")
    NullableIntAdapter.toJson(`writer`, customScalarAdapters, `value`.simultaneousMajorChallengeLimit)
  }
}
