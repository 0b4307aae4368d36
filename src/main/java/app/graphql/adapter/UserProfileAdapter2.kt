/*
 * Converts the editProfile result of EditUserProfileMutation, a user profile with twenty-two
 * fields, between JSON and EditUserProfileMutation.EditProfile. fromJson keeps one local variable
 * per field and fills each as its key arrives, in any order. It builds the result once the object
 * ends. toJson writes all twenty-two keys in list order. Most scalars use the standard Apollo
 * adapters, but gender and measurementUnit go through ScalarStringAdapter and StatusEnumAdapter,
 * and each goalPriorities entry goes through GoalAdapter2.
 */
package app.graphql.adapter

import app.adapter.StatusEnumAdapter

import app.adapter.ScalarStringAdapter

import app.graphql.EditUserProfileMutation
import app.model.Gender2
import app.model.MeasurementType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserProfileAdapter2 : Adapter<EditUserProfileMutation.EditProfile> {
    /**
     * Each name's index here is its branch number in fromJson's when, so inserting or removing a
     * name means renumbering every later branch. For example, moving gender ahead of age would
     * read the gender value with the age reader into age.
     */
    private val RESPONSE_NAMES = listOf(
        "id",
        "firstName",
        "lastName",
        "email",
        "birthYear",
        "profilePhoto",
        "createdAt",
        "fcmIds",
        "status",
        "totalChallenges",
        "totalChallengeDays",
        "totalHealthyCoins",
        "totalExperiencePoints",
        "simultaneousValsaRioLimit",
        "simultaneousMajorChallengeLimit",
        "hasPremium",
        "age",
        "weight",
        "height",
        "gender",
        "measurementUnit",
        "goalPriorities",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditUserProfileMutation.EditProfile {
        // Every local starts as null and is set only when its key is seen. A key absent from the
        // response leaves the matching field null in the result, except for id and email, which
        // are forced non-null when the result is built.
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var birthYear: Int? = null
        var profilePhoto: String? = null
        var createdAt: String? = null
        var fcmIds: List<String>? = null
        var status: String? = null
        var totalChallenges: Int? = null
        var totalChallengeDays: Int? = null
        var totalHealthyCoins: String? = null
        var totalExperiencePoints: String? = null
        var simultaneousValsaRioLimit: Int? = null
        var simultaneousMajorChallengeLimit: Int? = null
        var hasPremium: Boolean? = null
        // age, weight and height, like totalHealthyCoins and totalExperiencePoints, are read and
        // kept as strings, while the other counts and limits are Int.
        var age: String? = null
        var weight: String? = null
        var height: String? = null
        var gender: Gender2? = null
        var measurementUnit: MeasurementType? = null
        var goalPriorities: List<EditUserProfileMutation.GoalPriority>? = null
        while (true) {
            // Each branch consumes exactly the value for its key. Any result outside 0 to 21 ends
            // the loop, and a repeated key overwrites the earlier value.
            when (reader.selectName(RESPONSE_NAMES)) {
                // id and email use the non-null StringAdapter, unlike the other scalar strings,
                // which makes them the required fields.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> birthYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> profilePhoto = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The list itself may be null, but its entries go through the non-null
                // StringAdapter, so the result is a List<String> with no null entries, while
                // "fcmIds": null gives null.
                7 -> fcmIds = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                8 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                9 -> totalChallenges = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                10 -> totalChallengeDays = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                11 -> totalHealthyCoins = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                12 -> totalExperiencePoints = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                13 -> simultaneousValsaRioLimit = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                14 -> simultaneousMajorChallengeLimit = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                15 -> hasPremium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                16 -> age = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                17 -> weight = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                18 -> height = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // ScalarStringAdapter produces gender as a Gender2, and the nullable() wrapper
                // turns a JSON null into null. measurementUnit is read the same way as a
                // MeasurementType.
                19 -> gender = ScalarStringAdapter.nullable().fromJson(reader, customScalarAdapters)
                20 -> measurementUnit = StatusEnumAdapter.nullable().fromJson(reader, customScalarAdapters)
                // Here obj() is applied without an inner nullable(), so each goalPriorities entry
                // must be an object; only the list as a whole may be null.
                21 -> goalPriorities = GoalAdapter2.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both !! checks run while the result is built, so a response missing id or email throws
        // NullPointerException only after every other key has been read.
        return EditUserProfileMutation.EditProfile(
            id = id!!,
            firstName = firstName,
            lastName = lastName,
            email = email!!,
            birthYear = birthYear,
            profilePhoto = profilePhoto,
            createdAt = createdAt,
            fcmIds = fcmIds,
            status = status,
            totalChallenges = totalChallenges,
            totalChallengeDays = totalChallengeDays,
            totalHealthyCoins = totalHealthyCoins,
            totalExperiencePoints = totalExperiencePoints,
            simultaneousValsaRioLimit = simultaneousValsaRioLimit,
            simultaneousMajorChallengeLimit = simultaneousMajorChallengeLimit,
            hasPremium = hasPremium,
            age = age,
            weight = weight,
            height = height,
            gender = gender,
            measurementUnit = measurementUnit,
            goalPriorities = goalPriorities,
          )
    }

    /**
     * Writes every key, including those with null values, in the same order as RESPONSE_NAMES.
     * Each field uses the same adapter as in fromJson, so fromJson can read the written object
     * back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditUserProfileMutation.EditProfile) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("firstName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        writer.name("lastName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        writer.name("email")
        StringAdapter.toJson(writer, customScalarAdapters, value.email)
        writer.name("birthYear")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.birthYear)
        writer.name("profilePhoto")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePhoto)
        writer.name("createdAt")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("fcmIds")
        // A null fcmIds is written as JSON null, and a non-null list is written as an array of
        // strings.
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.fcmIds)
        writer.name("status")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
        writer.name("totalChallenges")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalChallenges)
        writer.name("totalChallengeDays")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalChallengeDays)
        writer.name("totalHealthyCoins")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.totalHealthyCoins)
        writer.name("totalExperiencePoints")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.totalExperiencePoints)
        writer.name("simultaneousValsaRioLimit")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.simultaneousValsaRioLimit)
        writer.name("simultaneousMajorChallengeLimit")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.simultaneousMajorChallengeLimit)
        writer.name("hasPremium")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasPremium)
        writer.name("age")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.age)
        writer.name("weight")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.weight)
        writer.name("height")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.height)
        writer.name("gender")
        ScalarStringAdapter.nullable().toJson(writer, customScalarAdapters, value.gender)
        writer.name("measurementUnit")
        StatusEnumAdapter.nullable().toJson(writer, customScalarAdapters, value.measurementUnit)
        writer.name("goalPriorities")
        // GoalAdapter2 writes each goalPriorities entry as a nested object, and a null list is
        // written as JSON null.
        GoalAdapter2.obj().list().nullable().toJson(writer, customScalarAdapters, value.goalPriorities)
    }
}
