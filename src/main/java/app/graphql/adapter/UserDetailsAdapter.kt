/*
 * Converts the User returned by AuthenticateUserMutation between JSON and Kotlin, covering
 * nineteen fields. These mix plain strings, an int, booleans, two custom-mapped values
 * (MeasurementType through StatusEnumAdapter and Gender2 through ScalarStringAdapter), a string
 * list, a list of GoalPriority objects and a nested Corporation object. fromJson collects each
 * field into a nullable local and builds the User only after the object's names run out; id and
 * email are the only fields asserted non-null. toJson writes every field, null or not, in the
 * order of RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.graphql.AuthenticateUserMutation
import app.adapter.ScalarStringAdapter
import app.adapter.StatusEnumAdapter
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
import app.model.Gender2

object UserDetailsAdapter : Adapter<AuthenticateUserMutation.User> {
  /**
   * Each name's position is the number of its when branch in fromJson, from id at 0 to
   * isAgreementAccepted at 18; inserting a name means renumbering every branch after it.
   */
  private val RESPONSE_NAMES = listOf("id", "firstName", "lastName", "createdAt", "profilePhoto", "email", "age", "type",
      "role", "birthYear", "weight", "height", "measurementUnit", "gender", "fcmIds", "confirmedGuest", "goalPriorities",
      "corporation", "isAgreementAccepted")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateUserMutation.User {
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
    var _gender: Gender2? = null
    var _fcmIds: List<String>? = null
    var _confirmedGuest: Boolean? = null
    var _goalPriorities: List<AuthenticateUserMutation.GoalPriority?>? = null
    var _corporation: AuthenticateUserMutation.Corporation? = null
    var _isAgreementAccepted: Boolean? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // id and email use the non-null StringAdapter; every other string field here accepts JSON
        // null.
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _profilePhoto = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> _email = StringAdapter.fromJson(reader, customScalarAdapters)
        6 -> _age = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        8 -> _role = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // birthYear is read as an Int, while age, weight and height are read as strings.
        9 -> _birthYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        10 -> _weight = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        11 -> _height = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // StatusEnumAdapter yields the MeasurementType stored in _measurementUnit; nullable()
        // turns a JSON null into null instead of passing it to that adapter.
        12 -> _measurementUnit = StatusEnumAdapter.nullable().fromJson(reader, customScalarAdapters)
        // Gender2 values come from ScalarStringAdapter, wrapped the same way so that JSON null
        // becomes null.
        13 -> _gender = ScalarStringAdapter.nullable().fromJson(reader, customScalarAdapters)
        // fcmIds may be null as a whole, but its elements go through the non-null StringAdapter.
        14 -> _fcmIds = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        15 -> _confirmedGuest = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // goalPriorities allows null both for the list and for each element, so a list like [null,
        // {...}] keeps its null entry; GoalWrapperAdapter reads each object inside obj().
        16 -> _goalPriorities = GoalWrapperAdapter.obj().nullable().list().nullable().fromJson(reader,
            customScalarAdapters)
        // corporation is a nested object read by SimpleNameAdapter; when it is absent or null,
        // _corporation stays null.
        17 -> _corporation = SimpleNameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        18 -> _isAgreementAccepted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // If id or email never appeared, the !! assertions throw NullPointerException and no User is
    // built.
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

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AuthenticateUserMutation.User,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("firstName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    writer.name("createdAt")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("profilePhoto")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePhoto)
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("age")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.age)
    writer.name("type")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("role")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.role)
    writer.name("birthYear")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.birthYear)
    writer.name("weight")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.weight)
    writer.name("height")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.height)
    writer.name("measurementUnit")
    // Writing uses the same adapter chains as reading, with nullable() turning a null
    // measurementUnit or gender into JSON null before StatusEnumAdapter or ScalarStringAdapter
    // would see it.
    StatusEnumAdapter.nullable().toJson(writer, customScalarAdapters,
        value.measurementUnit)
    writer.name("gender")
    ScalarStringAdapter.nullable().toJson(writer, customScalarAdapters, value.gender)
    writer.name("fcmIds")
    StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.fcmIds)
    writer.name("confirmedGuest")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.confirmedGuest)
    writer.name("goalPriorities")
    // A null list and null entries are both written as JSON null, matching what fromJson accepts
    // for this field.
    GoalWrapperAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
        value.goalPriorities)
    writer.name("corporation")
    SimpleNameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.corporation)
    writer.name("isAgreementAccepted")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAgreementAccepted)
  }
}
