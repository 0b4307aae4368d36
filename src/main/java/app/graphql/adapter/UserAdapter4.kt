package app.graphql.adapter

import app.adapter.ScalarStringAdapter
import app.adapter.StatusEnumAdapter
import app.graphql.SocialAuthMutation
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.model.Gender2
import app.model.MeasurementType

/**
 * User returned by the social auth mutation. Only id and email are required. The other 25 fields
 * accept null or absence.
 */
object UserAdapter4 : Adapter<SocialAuthMutation.User> {
    /**
     * Each name's position is the index matched in fromJson; for example, "fcmIds" is 7 and
     * "corporation" is 26. Inserting a name anywhere but the end shifts every later index, and the
     * when branches must shift with it.
     */
    private val responseNames = listOf<String>(
        "id", "isFreebie", "email", "firstName", "lastName", "profilePhoto", "createdAt", "fcmIds", "status",
        "height", "weight", "gender", "age", "type", "role", "birthYear", "activeChallengeCount",
        "activeValsaRioCount", "totalHealthyCoins", "totalExperiencePoints", "simultaneousValsaRioLimit",
        "simultaneousMajorChallengeLimit", "totalChallenges", "totalChallengeDays", "measurementUnit",
        "goalPriorities", "corporation"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialAuthMutation.User {
        // Every field starts null, so an absent key leaves it null until the assertions after the
        // loop.
        var _id: String? = null
        var _isFreebie: Boolean? = null
        var _email: String? = null
        var _firstName: String? = null
        var _lastName: String? = null
        var _profilePhoto: String? = null
        var _createdAt: String? = null
        var _fcmIds: List<String?>? = null
        var _status: String? = null
        var _height: String? = null
        var _weight: String? = null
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
        var _goalPriorities: List<SocialAuthMutation.GoalPriority?>? = null
        var _corporation: SocialAuthMutation.Corporation? = null

        // The loop ends on the first index outside 0..26. A repeated key overwrites the earlier
        // value.
        while (true) {
            when (reader.selectName(responseNames)) {
                // The required pair, id and email, is read with stringAdapter. The optional
                // strings use scalarStringAdapter.
                0 -> _id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _isFreebie = Adapters.scalarBooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> _email = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _firstName = Adapters.scalarStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _lastName = Adapters.scalarStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> _profilePhoto = Adapters.scalarStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> _createdAt = Adapters.scalarStringAdapter.fromJson(reader, customScalarAdapters)
                // The fcmIds list may be null, but each entry goes straight to scalarStringAdapter
                // with no nullable wrapper.
                7 -> _fcmIds = Adapters.nullable(Adapters.list(Adapters.scalarStringAdapter)).fromJson(reader, customScalarAdapters)
                8 -> _status = Adapters.scalarStringAdapter.fromJson(reader, customScalarAdapters)
                9 -> _height = Adapters.scalarStringAdapter.fromJson(reader, customScalarAdapters)
                10 -> _weight = Adapters.scalarStringAdapter.fromJson(reader, customScalarAdapters)
                // gender uses ScalarStringAdapter from app.adapter, which is a different object
                // from Adapters.scalarStringAdapter, and yields Gender2.
                11 -> _gender = Adapters.nullable(ScalarStringAdapter).fromJson(reader, customScalarAdapters)
                12 -> _age = Adapters.scalarStringAdapter.fromJson(reader, customScalarAdapters)
                13 -> _type = Adapters.scalarStringAdapter.fromJson(reader, customScalarAdapters)
                14 -> _role = Adapters.scalarStringAdapter.fromJson(reader, customScalarAdapters)
                // birthYear and the counts and limits below are Ints. Height, weight, age, coins
                // and experience points stay strings.
                15 -> _birthYear = Adapters.scalarIntAdapter.fromJson(reader, customScalarAdapters)
                16 -> _activeChallengeCount = Adapters.scalarIntAdapter.fromJson(reader, customScalarAdapters)
                17 -> _activeValsaRioCount = Adapters.scalarIntAdapter.fromJson(reader, customScalarAdapters)
                18 -> _totalHealthyCoins = Adapters.scalarStringAdapter.fromJson(reader, customScalarAdapters)
                19 -> _totalExperiencePoints = Adapters.scalarStringAdapter.fromJson(reader, customScalarAdapters)
                20 -> _simultaneousValsaRioLimit = Adapters.scalarIntAdapter.fromJson(reader, customScalarAdapters)
                21 -> _simultaneousMajorChallengeLimit = Adapters.scalarIntAdapter.fromJson(reader, customScalarAdapters)
                22 -> _totalChallenges = Adapters.scalarIntAdapter.fromJson(reader, customScalarAdapters)
                23 -> _totalChallengeDays = Adapters.scalarIntAdapter.fromJson(reader, customScalarAdapters)
                // measurementUnit becomes MeasurementType via StatusEnumAdapter. A JSON null gives
                // null.
                24 -> _measurementUnit = Adapters.nullable(StatusEnumAdapter).fromJson(reader, customScalarAdapters)
                // goalPriorities may be null, and so may each entry. Non-null entries are read by
                // GoalSummaryAdapter2.
                25 -> _goalPriorities = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(GoalSummaryAdapter2)))).fromJson(reader, customScalarAdapters)
                // corporation is a nullable nested object read by NameInputAdapter.
                26 -> _corporation = Adapters.nullable(Adapters.obj(NameInputAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Throws NullPointerException when id or email was absent or null. All other fields pass
        // through as read.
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
     * Writes all 27 keys in responseNames order, even those whose value is null, so the output
     * always has the full key set.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SocialAuthMutation.User) {
        writer.name("id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("isFreebie")
        Adapters.scalarBooleanAdapter.toJson(writer, customScalarAdapters, value.isFreebie)

        writer.name("email")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.email)

        writer.name("firstName")
        Adapters.scalarStringAdapter.toJson(writer, customScalarAdapters, value.firstName)

        writer.name("lastName")
        Adapters.scalarStringAdapter.toJson(writer, customScalarAdapters, value.lastName)

        writer.name("profilePhoto")
        Adapters.scalarStringAdapter.toJson(writer, customScalarAdapters, value.profilePhoto)

        writer.name("createdAt")
        Adapters.scalarStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)

        writer.name("fcmIds")
        Adapters.nullable(Adapters.list(Adapters.scalarStringAdapter)).toJson(writer, customScalarAdapters, value.fcmIds)

        writer.name("status")
        Adapters.scalarStringAdapter.toJson(writer, customScalarAdapters, value.status)

        writer.name("height")
        Adapters.scalarStringAdapter.toJson(writer, customScalarAdapters, value.height)

        writer.name("weight")
        Adapters.scalarStringAdapter.toJson(writer, customScalarAdapters, value.weight)

        writer.name("gender")
        // Uses the same ScalarStringAdapter as fromJson, so gender is read and written the same
        // way.
        Adapters.nullable(ScalarStringAdapter).toJson(writer, customScalarAdapters, value.gender)

        writer.name("age")
        Adapters.scalarStringAdapter.toJson(writer, customScalarAdapters, value.age)

        writer.name("type")
        Adapters.scalarStringAdapter.toJson(writer, customScalarAdapters, value.type)

        writer.name("role")
        Adapters.scalarStringAdapter.toJson(writer, customScalarAdapters, value.role)

        writer.name("birthYear")
        Adapters.scalarIntAdapter.toJson(writer, customScalarAdapters, value.birthYear)

        writer.name("activeChallengeCount")
        Adapters.scalarIntAdapter.toJson(writer, customScalarAdapters, value.activeChallengeCount)

        writer.name("activeValsaRioCount")
        Adapters.scalarIntAdapter.toJson(writer, customScalarAdapters, value.activeValsaRioCount)

        writer.name("totalHealthyCoins")
        Adapters.scalarStringAdapter.toJson(writer, customScalarAdapters, value.totalHealthyCoins)

        writer.name("totalExperiencePoints")
        Adapters.scalarStringAdapter.toJson(writer, customScalarAdapters, value.totalExperiencePoints)

        writer.name("simultaneousValsaRioLimit")
        Adapters.scalarIntAdapter.toJson(writer, customScalarAdapters, value.simultaneousValsaRioLimit)

        writer.name("simultaneousMajorChallengeLimit")
        Adapters.scalarIntAdapter.toJson(writer, customScalarAdapters, value.simultaneousMajorChallengeLimit)

        writer.name("totalChallenges")
        Adapters.scalarIntAdapter.toJson(writer, customScalarAdapters, value.totalChallenges)

        writer.name("totalChallengeDays")
        Adapters.scalarIntAdapter.toJson(writer, customScalarAdapters, value.totalChallengeDays)

        writer.name("measurementUnit")
        Adapters.nullable(StatusEnumAdapter).toJson(writer, customScalarAdapters, value.measurementUnit)

        writer.name("goalPriorities")
        // Same nested nullable shape as fromJson, so a null entry in the list is written as null.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(GoalSummaryAdapter2)))).toJson(writer, customScalarAdapters, value.goalPriorities)

        writer.name("corporation")
        Adapters.nullable(Adapters.obj(NameInputAdapter)).toJson(writer, customScalarAdapters, value.corporation)
    }
}
