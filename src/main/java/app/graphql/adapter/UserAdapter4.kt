/*
 * Reads and writes the SocialAuthMutation.User object with 27 fields. fromJson fills one local
 * variable per field as keys arrive in any order, then builds the User, requiring only id and
 * email. Nested values are delegated to list(), obj() and the app's own enum and scalar adapters,
 * and toJson writes every field in responseNames order.
 */
package app.graphql.adapter

import app.adapter.ScalarStringAdapter
import app.adapter.StatusEnumAdapter
import app.graphql.SocialAuthMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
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
import app.model.MeasurementType

object UserAdapter4 : Adapter<SocialAuthMutation.User> {
    /**
     * The position of each name is the index that selectName returns, and the when branches 0 to
     * 26 below rely on this exact order. Inserting a name in the middle shifts every later branch.
     */
    private val responseNames = listOf<String>(
        "id", "isFreebie", "email", "firstName", "lastName", "profilePhoto", "createdAt", "fcmIds", "status",
        "height", "weight", "gender", "age", "type", "role", "birthYear", "activeChallengeCount",
        "activeValsaRioCount", "totalHealthyCoins", "totalExperiencePoints", "simultaneousValsaRioLimit",
        "simultaneousMajorChallengeLimit", "totalChallenges", "totalChallengeDays", "measurementUnit",
        "goalPriorities", "corporation"
    )
    /**
     * All locals start as null, so any key missing from the response leaves its property null. For
     * id and email that makes the final constructor call fail.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialAuthMutation.User {
        var _id: String? = null
        var _isFreebie: Boolean? = null
        var _email: String? = null
        var _firstName: String? = null
        var _lastName: String? = null
        var _profilePhoto: String? = null
        var _createdAt: String? = null
        // fcmIds holds non-null strings; only the list as a whole may be null.
        var _fcmIds: List<String>? = null
        var _status: String? = null
        var _height: String? = null
        var _weight: String? = null
        // gender is the only Gender2 field and measurementUnit the only MeasurementType field.
        // Each is handled by its own adapter in both directions.
        var _gender: Gender2? = null
        var _age: String? = null
        var _type: String? = null
        var _role: String? = null
        var _birthYear: Int? = null
        var _activeChallengeCount: Int? = null
        var _activeValsaRioCount: Int? = null
        var _totalHealthyCoins: String? = null
        var _totalExperiencePoints: String? = null
        var _simultaneousValsaRioLimit: Int? = null
        var _simultaneousMajorChallengeLimit: Int? = null
        var _totalChallenges: Int? = null
        var _totalChallengeDays: Int? = null
        var _measurementUnit: MeasurementType? = null
        // goalPriorities is a nullable list of non-null nested objects.
        var _goalPriorities: List<SocialAuthMutation.GoalPriority2>? = null
        var _corporation: SocialAuthMutation.Corporation? = null

        // Unknown keys are skipped by the reader. The loop stops once selectName finds no further
        // matching name.
        while (true) {
            when (reader.selectName(responseNames)) {
                // id and email use the non-null StringAdapter, so a JSON null for either fails
                // here rather than reaching the !! checks.
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                // NullableBooleanAdapter accepts null. toJson writes the same field with
                // BooleanAdapter.nullable(), which handles null the same way.
                1 -> _isFreebie = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> _email = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> _profilePhoto = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> _createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // list() reads the array, and nullable() applies to the whole list. A JSON null
                // yields a null list, but a null element reaches StringAdapter and fails.
                7 -> _fcmIds = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                8 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                9 -> _height = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                10 -> _weight = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // ScalarStringAdapter supplies the Gender2 value, and nullable() passes a JSON
                // null through as null.
                11 -> _gender = ScalarStringAdapter.nullable().fromJson(reader, customScalarAdapters)
                12 -> _age = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                13 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                14 -> _role = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                15 -> _birthYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                16 -> _activeChallengeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                17 -> _activeValsaRioCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                18 -> _totalHealthyCoins = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                19 -> _totalExperiencePoints = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                20 -> _simultaneousValsaRioLimit = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                21 -> _simultaneousMajorChallengeLimit = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                22 -> _totalChallenges = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                23 -> _totalChallengeDays = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // StatusEnumAdapter is the adapter that yields a MeasurementType for
                // measurementUnit.
                24 -> _measurementUnit = StatusEnumAdapter.nullable().fromJson(reader, customScalarAdapters)
                // Each array element is an object opened by obj() and read by GoalSummaryAdapter2,
                // and only the array itself may be null.
                25 -> _goalPriorities = GoalSummaryAdapter2.obj().list().nullable().fromJson(reader, customScalarAdapters)
                // corporation is a single nested object read by NameInputAdapter, or null.
                26 -> _corporation = NameInputAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only id and email carry !!, so the User is built only when both were present. A response
        // containing just {"id":"u1"} throws NullPointerException on email.
        return SocialAuthMutation.User(
            id = _id!!,
            isFreebie = _isFreebie,
            email = _email!!,
            firstName = _firstName,
            lastName = _lastName,
            profilePhoto = _profilePhoto,
            createdAt = _createdAt,
            fcmIds = _fcmIds,
            status = _status,
            height = _height,
            weight = _weight,
            gender = _gender,
            age = _age,
            type = _type,
            role = _role,
            birthYear = _birthYear,
            activeChallengeCount = _activeChallengeCount,
            activeValsaRioCount = _activeValsaRioCount,
            totalHealthyCoins = _totalHealthyCoins,
            totalExperiencePoints = _totalExperiencePoints,
            simultaneousValsaRioLimit = _simultaneousValsaRioLimit,
            simultaneousMajorChallengeLimit = _simultaneousMajorChallengeLimit,
            totalChallenges = _totalChallenges,
            totalChallengeDays = _totalChallengeDays,
            measurementUnit = _measurementUnit,
            goalPriorities = _goalPriorities,
            corporation = _corporation
        )
    }

    /**
     * Writes all 27 keys in responseNames order. Nullable fields are written as explicit nulls
     * rather than omitted.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SocialAuthMutation.User) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("isFreebie")
        // BooleanAdapter.nullable() is the write-side counterpart of NullableBooleanAdapter used
        // in fromJson.
        BooleanAdapter.nullable().toJson(writer, customScalarAdapters, value.isFreebie)

        writer.name("email")
        StringAdapter.toJson(writer, customScalarAdapters, value.email)

        writer.name("firstName")
        // From here on, the String fields read with NullableStringAdapter are written with
        // StringAdapter.nullable().
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.firstName)

        writer.name("lastName")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.lastName)

        writer.name("profilePhoto")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.profilePhoto)

        writer.name("createdAt")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.createdAt)

        writer.name("fcmIds")
        // Mirrors the read side: a null list is written as null, otherwise an array of strings.
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.fcmIds)

        writer.name("status")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.status)

        writer.name("height")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.height)

        writer.name("weight")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.weight)

        writer.name("gender")
        // The same ScalarStringAdapter used for reading writes gender.
        ScalarStringAdapter.nullable().toJson(writer, customScalarAdapters, value.gender)

        writer.name("age")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.age)

        writer.name("type")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.type)

        writer.name("role")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.role)

        writer.name("birthYear")
        // The Int fields read with NullableIntAdapter are written with IntAdapter.nullable().
        IntAdapter.nullable().toJson(writer, customScalarAdapters, value.birthYear)

        writer.name("activeChallengeCount")
        IntAdapter.nullable().toJson(writer, customScalarAdapters, value.activeChallengeCount)

        writer.name("activeValsaRioCount")
        IntAdapter.nullable().toJson(writer, customScalarAdapters, value.activeValsaRioCount)

        writer.name("totalHealthyCoins")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.totalHealthyCoins)

        writer.name("totalExperiencePoints")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.totalExperiencePoints)

        writer.name("simultaneousValsaRioLimit")
        IntAdapter.nullable().toJson(writer, customScalarAdapters, value.simultaneousValsaRioLimit)

        writer.name("simultaneousMajorChallengeLimit")
        IntAdapter.nullable().toJson(writer, customScalarAdapters, value.simultaneousMajorChallengeLimit)

        writer.name("totalChallenges")
        IntAdapter.nullable().toJson(writer, customScalarAdapters, value.totalChallenges)

        writer.name("totalChallengeDays")
        IntAdapter.nullable().toJson(writer, customScalarAdapters, value.totalChallengeDays)

        writer.name("measurementUnit")
        // StatusEnumAdapter writes measurementUnit, matching how it was read.
        StatusEnumAdapter.nullable().toJson(writer, customScalarAdapters, value.measurementUnit)

        writer.name("goalPriorities")
        // Writes an array of objects through GoalSummaryAdapter2, or null.
        GoalSummaryAdapter2.obj().list().nullable().toJson(writer, customScalarAdapters, value.goalPriorities)

        writer.name("corporation")
        // The last key written is corporation, as an object through NameInputAdapter or as null.
        NameInputAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.corporation)
    }
}
