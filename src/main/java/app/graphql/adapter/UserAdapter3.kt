package app.graphql.adapter

import app.graphql.Badge
import app.graphql.GoalItem
import app.graphql.GoalProgress
import app.graphql.UserFields
import app.graphql.api.Adapters
import app.graphql.io.JsonReader
import app.graphql.io.JsonWriter
import app.model.Gender2
import app.model.MeasurementType

/**
 * Converts the MyProfile result of GetMyProfileQuery. Only id and email are required; every other
 * field may be null.
 */
class UserAdapter3 {



    companion object {
        /**
         * Each name's index is its branch number in fromJson, running from 0 for "id" to 32 for
         * "badges". To add a field, append the name here, then add a local, a branch with the next
         * number, a constructor argument in the same position, and a matching name/value pair in
         * toJson.
         */
        private val FIELD_NAMES : List<String> = listOf<String>(
            "id",
            "email",
            "firstName",
            "lastName",
            "profilePhoto",
            "type",
            "role",
            "birthYear",
            "totalChallenges",
            "totalChallengeDays",
            "totalHealthyCoins",
            "totalExperiencePoints",
            "activeChallengeCount",
            "activeValsaRioCount",
            "totalMiniChallenges",
            "simultaneousValsaRioLimit",
            "simultaneousMajorChallengeLimit",
            "hasPremium",
            "age",
            "weight",
            "height",
            "measurementUnit",
            "gender",
            "socialRegister",
            "leaderboardRank",
            "corporateLeaderboardRank",
            "confirmedGuest",
            "goalPriorities",
            "goalLevels",
            "invitedUsers",
            "userDayStreaks",
            "corporation",
            "badges"
        )

        val adapter : app.graphql.api.Adapter<app.graphql.GetMyProfileQuery.MyProfile> =
            object : app.graphql.api.Adapter<app.graphql.GetMyProfileQuery.MyProfile> {


                // Fields may arrive in any order. Each branch stores its value, and a repeated key
                // overwrites the earlier one. The loop ends on any index outside 0..32, and the
                // object is built then. At that point id!! and email!! throw NullPointerException
                // if either key never appeared.
                override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: app.graphql.api.CustomScalarAdapters
                ): app.graphql.GetMyProfileQuery.MyProfile {
                    // Every local starts as null, so fields absent from the response are passed on
                    // as null. The required ones are checked only when the object is built.
                    var id: String? = null
                    var email: String? = null
                    var firstName: String? = null
                    var lastName: String? = null
                    var profilePhoto: String? = null
                    var type: String? = null
                    var role: String? = null
                    var birthYear: Int? = null
                    var totalChallenges: Int? = null
                    var totalChallengeDays: Int? = null
                    var totalHealthyCoins: String? = null
                    var totalExperiencePoints: String? = null
                    var activeChallengeCount: Int? = null
                    var activeValsaRioCount: Int? = null
                    var totalMiniChallenges: Int? = null
                    var simultaneousValsaRioLimit: Int? = null
                    var simultaneousMajorChallengeLimit: Int? = null
                    var hasPremium: Boolean? = null
                    var age: String? = null
                    var weight: String? = null
                    var height: String? = null
                    var measurementUnit: MeasurementType? = null
                    var gender: Gender2? = null
                    var socialRegister: Boolean? = null
                    var leaderboardRank: Int? = null
                    var corporateLeaderboardRank: Int? = null
                    var confirmedGuest: Boolean? = null
                    var goalPriorities: List<GoalItem?>? = null
                    var goalLevels: List<GoalProgress?>? = null
                    var invitedUsers: List<UserFields?>? = null
                    var userDayStreaks: app.graphql.GetMyProfileQuery.UserDayStreaks? = null
                    var corporation: app.graphql.GetMyProfileQuery.Corporation? = null
                    var badges: List<Badge?>? = null
                    while (true) {
                        when (reader.selectName(FIELD_NAMES)) {
                            // Uses the non-null string adapter, unlike the optional fields that
                            // follow. Whatever it returns is a String, never null.
                            0 -> id =
                                Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                            // email is the second required field and uses the same non-null
                            // adapter as id.
                            1 -> email =
                                Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                            2 -> firstName =
                                Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                            3 -> lastName =
                                Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                            4 -> profilePhoto =
                                Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                            5 -> type =
                                Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                            6 -> role =
                                Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                            7 -> birthYear =
                                Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                            8 -> totalChallenges =
                                Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                            9 -> totalChallengeDays =
                                Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                            // totalHealthyCoins and totalExperiencePoints are kept as strings, not
                            // numbers. Callers must parse them before comparing or adding them.
                            10 -> totalHealthyCoins =
                                Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                            11 -> totalExperiencePoints =
                                Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                            12 -> activeChallengeCount =
                                Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                            13 -> activeValsaRioCount =
                                Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                            14 -> totalMiniChallenges =
                                Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                            15 -> simultaneousValsaRioLimit =
                                Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                            16 -> simultaneousMajorChallengeLimit =
                                Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                            17 -> hasPremium =
                                Adapters.nullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                            // age, weight and height are also plain strings. No unit conversion
                            // happens here; measurementUnit is read separately and is not applied
                            // to these values.
                            18 -> age =
                                Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                            19 -> weight =
                                Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                            20 -> height =
                                Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                            // The adapter passed here decides how the JSON value maps to
                            // MeasurementType. toJson uses the same adapter, so changing it in one
                            // place without the other breaks the round trip.
                            21 -> measurementUnit =
                                Adapters.nullable(StatusEnumAdapter.adapter).fromJson(
                                    reader,
                                    customScalarAdapters
                                )
                            // The same rule holds for gender: the adapter here maps the JSON value
                            // to Gender2 and must match the one used in toJson.
                            22 -> gender =
                                Adapters.nullable(ScalarStringAdapter.adapter).fromJson(
                                    reader,
                                    customScalarAdapters
                                )
                            23 -> socialRegister =
                                Adapters.nullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                            24 -> leaderboardRank =
                                Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                            25 -> corporateLeaderboardRank =
                                Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                            26 -> confirmedGuest =
                                Adapters.nullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                            // The three list fields accept both a null list and null entries
                            // inside a non-null list. Consumers have to handle both levels of
                            // null.
                            27 -> goalPriorities =
                                Adapters.nullable(
                                    Adapters.list(
                                        Adapters.nullable(
                                            Adapters.obj(
                                                GoalItemAdapter.adapter
                                            )
                                        )
                                    )
                                ).fromJson(reader, customScalarAdapters)
                            28 -> goalLevels =
                                Adapters.nullable(
                                    Adapters.list(
                                        Adapters.nullable(
                                            Adapters.obj(
                                                GoalProgressAdapter.adapter
                                            )
                                        )
                                    )
                                ).fromJson(reader, customScalarAdapters)
                            29 -> invitedUsers =
                                Adapters.nullable(
                                    Adapters.list(
                                        Adapters.nullable(
                                            Adapters.obj(
                                                UserFieldsAdapter.adapter
                                            )
                                        )
                                    )
                                ).fromJson(reader, customScalarAdapters)
                            // userDayStreaks and corporation are single nested objects. Each is
                            // null when its key is absent or holds null.
                            30 -> userDayStreaks =
                                Adapters.nullable(Adapters.obj(GoalStreakAdapter.adapter))
                                    .fromJson(reader, customScalarAdapters)
                            31 -> corporation =
                                Adapters.nullable(Adapters.obj(NameDataAdapter.adapter))
                                    .fromJson(reader, customScalarAdapters)
                            // badges is the last index in FIELD_NAMES. A new field appended after
                            // it would take branch 33.
                            32 -> badges =
                                Adapters.nullable(
                                    Adapters.list(
                                        Adapters.nullable(
                                            Adapters.obj(
                                                BadgeAdapter2.adapter
                                            )
                                        )
                                    )
                                ).fromJson(reader, customScalarAdapters)
                            else -> return app.graphql.GetMyProfileQuery.MyProfile(
                                id!!,
                                email!!,
                                firstName,
                                lastName,
                                profilePhoto,
                                type,
                                role,
                                birthYear,
                                totalChallenges,
                                totalChallengeDays,
                                totalHealthyCoins,
                                totalExperiencePoints,
                                activeChallengeCount,
                                activeValsaRioCount,
                                totalMiniChallenges,
                                simultaneousValsaRioLimit,
                                simultaneousMajorChallengeLimit,
                                hasPremium,
                                age,
                                weight,
                                height,
                                measurementUnit,
                                gender,
                                socialRegister,
                                leaderboardRank,
                                corporateLeaderboardRank,
                                confirmedGuest,
                                goalPriorities,
                                goalLevels,
                                invitedUsers,
                                userDayStreaks,
                                corporation,
                                badges
                            )
                        }
                    }
                }
                // Writes all 33 keys in the same order as FIELD_NAMES, including those whose
                // values are null. id and email are non-null by type, so they go through the
                // non-null string adapter.
                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: app.graphql.api.CustomScalarAdapters,
                    value: app.graphql.GetMyProfileQuery.MyProfile
                ) {
                    writer.name("id")
                    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
                    writer.name("email")
                    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.email)
                    writer.name("firstName")
                    Adapters.nullableStringAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.firstName
                    )
                    writer.name("lastName")
                    Adapters.nullableStringAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.lastName
                    )
                    writer.name("profilePhoto")
                    Adapters.nullableStringAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.profilePhoto
                    )
                    writer.name("type")
                    Adapters.nullableStringAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.type
                    )
                    writer.name("role")
                    Adapters.nullableStringAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.role
                    )
                    writer.name("birthYear")
                    Adapters.nullableIntAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.birthYear
                    )
                    writer.name("totalChallenges")
                    Adapters.nullableIntAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.totalChallenges
                    )
                    writer.name("totalChallengeDays")
                    Adapters.nullableIntAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.totalChallengeDays
                    )
                    writer.name("totalHealthyCoins")
                    Adapters.nullableStringAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.totalHealthyCoins
                    )
                    writer.name("totalExperiencePoints")
                    Adapters.nullableStringAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.totalExperiencePoints
                    )
                    writer.name("activeChallengeCount")
                    Adapters.nullableIntAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.activeChallengeCount
                    )
                    writer.name("activeValsaRioCount")
                    Adapters.nullableIntAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.activeValsaRioCount
                    )
                    writer.name("totalMiniChallenges")
                    Adapters.nullableIntAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.totalMiniChallenges
                    )
                    writer.name("simultaneousValsaRioLimit")
                    Adapters.nullableIntAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.simultaneousValsaRioLimit
                    )
                    writer.name("simultaneousMajorChallengeLimit")
                    Adapters.nullableIntAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.simultaneousMajorChallengeLimit
                    )
                    writer.name("hasPremium")
                    Adapters.nullableBooleanAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.hasPremium
                    )
                    writer.name("age")
                    Adapters.nullableStringAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.age
                    )
                    writer.name("weight")
                    Adapters.nullableStringAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.weight
                    )
                    writer.name("height")
                    Adapters.nullableStringAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.height
                    )
                    // Must use the same adapter as the fromJson branch for measurementUnit, or a
                    // written value will not read back as the same MeasurementType.
                    writer.name("measurementUnit")
                    Adapters.nullable(StatusEnumAdapter.adapter).toJson(
                        writer,
                        customScalarAdapters,
                        value.measurementUnit
                    )
                    // Must use the same adapter as the fromJson branch for gender, for the same
                    // reason.
                    writer.name("gender")
                    Adapters.nullable(ScalarStringAdapter.adapter).toJson(
                        writer,
                        customScalarAdapters,
                        value.gender
                    )
                    writer.name("socialRegister")
                    Adapters.nullableBooleanAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.socialRegister
                    )
                    writer.name("leaderboardRank")
                    Adapters.nullableIntAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.leaderboardRank
                    )
                    writer.name("corporateLeaderboardRank")
                    Adapters.nullableIntAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.corporateLeaderboardRank
                    )
                    writer.name("confirmedGuest")
                    Adapters.nullableBooleanAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.confirmedGuest
                    )
                    // The list fields are written with the same nested adapters they are read
                    // with, so null lists and null entries survive a round trip.
                    writer.name("goalPriorities")
                    Adapters.nullable(
                        Adapters.list(
                            Adapters.nullable(
                                Adapters.obj(
                                    GoalItemAdapter.adapter
                                )
                            )
                        )
                    ).toJson(writer, customScalarAdapters, value.goalPriorities)
                    writer.name("goalLevels")
                    Adapters.nullable(
                        Adapters.list(
                            Adapters.nullable(
                                Adapters.obj(
                                    GoalProgressAdapter.adapter
                                )
                            )
                        )
                    ).toJson(writer, customScalarAdapters, value.goalLevels)
                    writer.name("invitedUsers")
                    Adapters.nullable(
                        Adapters.list(
                            Adapters.nullable(
                                Adapters.obj(
                                    UserFieldsAdapter.adapter
                                )
                            )
                        )
                    ).toJson(writer, customScalarAdapters, value.invitedUsers)
                    writer.name("userDayStreaks")
                    Adapters.nullable(Adapters.obj(GoalStreakAdapter.adapter))
                        .toJson(writer, customScalarAdapters, value.userDayStreaks)
                    writer.name("corporation")
                    Adapters.nullable(Adapters.obj(NameDataAdapter.adapter))
                        .toJson(writer, customScalarAdapters, value.corporation)
                    writer.name("badges")
                    Adapters.nullable(
                        Adapters.list(
                            Adapters.nullable(
                                Adapters.obj(
                                    BadgeAdapter2.adapter
                                )
                            )
                        )
                    ).toJson(writer, customScalarAdapters, value.badges)
                }



            }
    }
}
