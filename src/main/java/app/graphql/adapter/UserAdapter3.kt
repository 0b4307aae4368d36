/*
 * Converts the MyProfile object of GetMyProfileQuery between JSON and its Kotlin type, covering 33
 * keys of strings, ints, booleans, two custom-typed values, and nested objects and lists. fromJson
 * gathers each key into a local by its FIELD_NAMES index and builds MyProfile once selectName
 * stops matching, requiring only id and email. toJson writes all 33 keys back in the same order,
 * each through the adapter used to read it. Nested goals, invited users, streaks, corporation and
 * badges are delegated to their own adapters.
 */
package app.graphql.adapter

import app.adapter.ScalarStringAdapter
import app.adapter.StatusEnumAdapter
import app.graphql.GetMyProfileQuery.Badge
import app.graphql.GetMyProfileQuery.GoalPriority as GoalItem
import app.graphql.GetMyProfileQuery.GoalLevel as GoalProgress
import app.graphql.GetMyProfileQuery.InvitedUser as UserFields
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.model.Gender2
import app.model.MeasurementType
import com.apollographql.apollo3.api.list
import app.graphql.GetMyProfileQuery

class UserAdapter3 {



    companion object {
        /**
         * The position of each name is the number selectName returns, and branches 0 to 32 in
         * fromJson depend on it. Adding or moving a key means renumbering those branches; for
         * example, inserting a name before "badges" would shift badges from 32 to 33.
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

        /**
         * A single adapter object with no fields of its own; every call works only on the reader
         * or writer passed in, so it can be reused across parses.
         */
        val adapter : com.apollographql.apollo3.api.Adapter<app.graphql.GetMyProfileQuery.MyProfile> =
            object : com.apollographql.apollo3.api.Adapter<app.graphql.GetMyProfileQuery.MyProfile> {


                // Reads keys in whatever order they arrive. Each local starts null, so a missing
                // optional key stays null and a repeated key keeps its last value.
                override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
                ): app.graphql.GetMyProfileQuery.MyProfile {
                    // id and email are the only locals later asserted non-null; all the others
                    // pass to MyProfile as they are.
                    var id: String? = null
                    var email: String? = null
                    var firstName: String? = null
                    var lastName: String? = null
                    var profilePhoto: String? = null
                    // type and role are plain nullable strings with no enum mapping.
                    var type: String? = null
                    var role: String? = null
                    var birthYear: Int? = null
                    var totalChallenges: Int? = null
                    var totalChallengeDays: Int? = null
                    // totalHealthyCoins and totalExperiencePoints are typed String here, not Int,
                    // and are read with NullableStringAdapter to match.
                    var totalHealthyCoins: String? = null
                    var totalExperiencePoints: String? = null
                    var activeChallengeCount: Int? = null
                    var activeValsaRioCount: Int? = null
                    var totalMiniChallenges: Int? = null
                    var simultaneousValsaRioLimit: Int? = null
                    var simultaneousMajorChallengeLimit: Int? = null
                    var hasPremium: Boolean? = null
                    // age, weight and height are likewise held as nullable strings.
                    var age: String? = null
                    var weight: String? = null
                    var height: String? = null
                    // measurementUnit and gender use the custom types MeasurementType and Gender2
                    // from app.model, decoded by StatusEnumAdapter and ScalarStringAdapter
                    // respectively.
                    var measurementUnit: MeasurementType? = null
                    var gender: Gender2? = null
                    var socialRegister: Boolean? = null
                    // leaderboardRank and corporateLeaderboardRank are nullable Ints, so a null or
                    // missing rank gives null.
                    var leaderboardRank: Int? = null
                    var corporateLeaderboardRank: Int? = null
                    var confirmedGuest: Boolean? = null
                    // The list locals allow null entries, and unlike DayPeriodsAdapter no
                    // filterNotNull is applied. A JSON null inside the array therefore survives as
                    // a null element.
                    var goalPriorities: List<GoalItem?>? = null
                    var goalLevels: List<GoalProgress?>? = null
                    var invitedUsers: List<UserFields?>? = null
                    // userDayStreaks and corporation hold single nested objects rather than lists.
                    var userDayStreaks: app.graphql.GetMyProfileQuery.UserDayStreaks? = null
                    var corporation: app.graphql.GetMyProfileQuery.Corporation? = null
                    var badges: List<Badge?>? = null
                    // Each pass handles one key; the loop exits only through the else branch,
                    // which returns the finished MyProfile.
                    while (true) {
                        when (reader.selectName(FIELD_NAMES)) {
                            // id and email go through StringAdapter, which takes a non-null
                            // String, while every other scalar uses a Nullable adapter that also
                            // accepts JSON null.
                            0 -> id =
                                StringAdapter.fromJson(reader, customScalarAdapters)
                            1 -> email =
                                StringAdapter.fromJson(reader, customScalarAdapters)
                            2 -> firstName =
                                NullableStringAdapter.fromJson(reader, customScalarAdapters)
                            3 -> lastName =
                                NullableStringAdapter.fromJson(reader, customScalarAdapters)
                            4 -> profilePhoto =
                                NullableStringAdapter.fromJson(reader, customScalarAdapters)
                            5 -> type =
                                NullableStringAdapter.fromJson(reader, customScalarAdapters)
                            6 -> role =
                                NullableStringAdapter.fromJson(reader, customScalarAdapters)
                            // Int fields such as birthYear use NullableIntAdapter, so a JSON null
                            // yields null instead of failing.
                            7 -> birthYear =
                                NullableIntAdapter.fromJson(reader, customScalarAdapters)
                            8 -> totalChallenges =
                                NullableIntAdapter.fromJson(reader, customScalarAdapters)
                            9 -> totalChallengeDays =
                                NullableIntAdapter.fromJson(reader, customScalarAdapters)
                            10 -> totalHealthyCoins =
                                NullableStringAdapter.fromJson(reader, customScalarAdapters)
                            11 -> totalExperiencePoints =
                                NullableStringAdapter.fromJson(reader, customScalarAdapters)
                            // Branches 12 to 16, from activeChallengeCount through
                            // simultaneousMajorChallengeLimit, all read nullable Ints.
                            12 -> activeChallengeCount =
                                NullableIntAdapter.fromJson(reader, customScalarAdapters)
                            13 -> activeValsaRioCount =
                                NullableIntAdapter.fromJson(reader, customScalarAdapters)
                            14 -> totalMiniChallenges =
                                NullableIntAdapter.fromJson(reader, customScalarAdapters)
                            15 -> simultaneousValsaRioLimit =
                                NullableIntAdapter.fromJson(reader, customScalarAdapters)
                            16 -> simultaneousMajorChallengeLimit =
                                NullableIntAdapter.fromJson(reader, customScalarAdapters)
                            // The boolean flags hasPremium, socialRegister and confirmedGuest all
                            // use NullableBooleanAdapter.
                            17 -> hasPremium =
                                NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                            18 -> age =
                                NullableStringAdapter.fromJson(reader, customScalarAdapters)
                            19 -> weight =
                                NullableStringAdapter.fromJson(reader, customScalarAdapters)
                            20 -> height =
                                NullableStringAdapter.fromJson(reader, customScalarAdapters)
                            // nullable() wraps StatusEnumAdapter, so a JSON null becomes a null
                            // measurementUnit; any non-null value is handed to StatusEnumAdapter
                            // to produce a MeasurementType.
                            21 -> measurementUnit =
                                StatusEnumAdapter.nullable().fromJson(
                                    reader,
                                    customScalarAdapters
                                )
                            // gender follows the same pattern: ScalarStringAdapter is wrapped with
                            // nullable() and yields a Gender2.
                            22 -> gender =
                                ScalarStringAdapter.nullable().fromJson(
                                    reader,
                                    customScalarAdapters
                                )
                            23 -> socialRegister =
                                NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                            24 -> leaderboardRank =
                                NullableIntAdapter.fromJson(reader, customScalarAdapters)
                            25 -> corporateLeaderboardRank =
                                NullableIntAdapter.fromJson(reader, customScalarAdapters)
                            26 -> confirmedGuest =
                                NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                            // From the inside out, obj() parses one GoalItem object, nullable()
                            // lets an element be null, list() reads a JSON array of those, and the
                            // outer nullable() lets the whole key be null. For example, [{...},
                            // null] gives a two-element list whose second element is null, and
                            // null gives a null goalPriorities.
                            27 -> goalPriorities =
                                GoalItemAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                            // goalLevels and invitedUsers use the same four-layer chain, with
                            // GoalProgressAdapter and UserFieldsAdapter.
                            28 -> goalLevels =
                                GoalProgressAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                            29 -> invitedUsers =
                                UserFieldsAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                            // userDayStreaks and corporation are single objects, so they skip
                            // list() and take only obj().nullable().
                            30 -> userDayStreaks =
                                GoalStreakAdapter.obj().nullable()
                                    .fromJson(reader, customScalarAdapters)
                            // NameDataAdapter parses the corporation object; a JSON null there
                            // yields null without calling it.
                            31 -> corporation =
                                NameDataAdapter.obj().nullable()
                                    .fromJson(reader, customScalarAdapters)
                            // badges is the last index, 32, and any other selectName result falls
                            // to the else branch. There, constructor arguments follow FIELD_NAMES
                            // order, and id!! and email!! throw NullPointerException if either key
                            // never appeared; for example, a profile with only "email" fails on
                            // id.
                            32 -> badges =
                                BadgeAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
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
                // Writes name/value pairs only, so the enclosing object must already be open, as
                // it is when this runs inside an obj() wrapper. Keys come out in FIELD_NAMES
                // order.
                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
                    value: app.graphql.GetMyProfileQuery.MyProfile
                ) {
                    // id and email must be non-null on MyProfile, since StringAdapter takes a
                    // non-null String. The rest may be null and are then written as JSON null
                    // rather than omitted.
                    writer.name("id")
                    StringAdapter.toJson(writer, customScalarAdapters, value.id)
                    writer.name("email")
                    StringAdapter.toJson(writer, customScalarAdapters, value.email)
                    writer.name("firstName")
                    NullableStringAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.firstName
                    )
                    writer.name("lastName")
                    NullableStringAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.lastName
                    )
                    writer.name("profilePhoto")
                    NullableStringAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.profilePhoto
                    )
                    writer.name("type")
                    NullableStringAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.type
                    )
                    writer.name("role")
                    NullableStringAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.role
                    )
                    // Int fields are written by NullableIntAdapter, so a null birthYear produces
                    // "birthYear": null.
                    writer.name("birthYear")
                    NullableIntAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.birthYear
                    )
                    writer.name("totalChallenges")
                    NullableIntAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.totalChallenges
                    )
                    writer.name("totalChallengeDays")
                    NullableIntAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.totalChallengeDays
                    )
                    // totalHealthyCoins and totalExperiencePoints are written as strings, matching
                    // how fromJson read them.
                    writer.name("totalHealthyCoins")
                    NullableStringAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.totalHealthyCoins
                    )
                    writer.name("totalExperiencePoints")
                    NullableStringAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.totalExperiencePoints
                    )
                    // The counts and limits from activeChallengeCount to
                    // simultaneousMajorChallengeLimit follow the same nullable-int pattern.
                    writer.name("activeChallengeCount")
                    NullableIntAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.activeChallengeCount
                    )
                    writer.name("activeValsaRioCount")
                    NullableIntAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.activeValsaRioCount
                    )
                    writer.name("totalMiniChallenges")
                    NullableIntAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.totalMiniChallenges
                    )
                    writer.name("simultaneousValsaRioLimit")
                    NullableIntAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.simultaneousValsaRioLimit
                    )
                    writer.name("simultaneousMajorChallengeLimit")
                    NullableIntAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.simultaneousMajorChallengeLimit
                    )
                    // A null hasPremium is written as null, not false.
                    writer.name("hasPremium")
                    NullableBooleanAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.hasPremium
                    )
                    writer.name("age")
                    NullableStringAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.age
                    )
                    writer.name("weight")
                    NullableStringAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.weight
                    )
                    writer.name("height")
                    NullableStringAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.height
                    )
                    // Written through the same nullable-wrapped custom adapter used for reading; a
                    // null value goes straight to JSON null before StatusEnumAdapter sees it.
                    writer.name("measurementUnit")
                    StatusEnumAdapter.nullable().toJson(
                        writer,
                        customScalarAdapters,
                        value.measurementUnit
                    )
                    // gender mirrors this with ScalarStringAdapter.
                    writer.name("gender")
                    ScalarStringAdapter.nullable().toJson(
                        writer,
                        customScalarAdapters,
                        value.gender
                    )
                    // socialRegister and confirmedGuest are written as nullable booleans, like
                    // hasPremium.
                    writer.name("socialRegister")
                    NullableBooleanAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.socialRegister
                    )
                    writer.name("leaderboardRank")
                    NullableIntAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.leaderboardRank
                    )
                    writer.name("corporateLeaderboardRank")
                    NullableIntAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.corporateLeaderboardRank
                    )
                    writer.name("confirmedGuest")
                    NullableBooleanAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.confirmedGuest
                    )
                    // Null list entries are written back as JSON null elements, since the element
                    // layer is nullable(). A null list writes a single null for the key.
                    writer.name("goalPriorities")
                    GoalItemAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.goalPriorities)
                    writer.name("goalLevels")
                    GoalProgressAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.goalLevels)
                    writer.name("invitedUsers")
                    UserFieldsAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.invitedUsers)
                    // A null userDayStreaks or corporation writes null; otherwise
                    // GoalStreakAdapter or NameDataAdapter writes the nested object, with obj()
                    // opening and closing it.
                    writer.name("userDayStreaks")
                    GoalStreakAdapter.obj().nullable()
                        .toJson(writer, customScalarAdapters, value.userDayStreaks)
                    writer.name("corporation")
                    NameDataAdapter.obj().nullable()
                        .toJson(writer, customScalarAdapters, value.corporation)
                    writer.name("badges")
                    // badges is the last key written, matching its last position in FIELD_NAMES.
                    BadgeAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.badges)
                }



            }
    }
}
