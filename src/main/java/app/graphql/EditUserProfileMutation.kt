/*
 * Describes the editUserProfile GraphQL mutation for the Apollo Kotlin runtime. Each constructor
 * argument is one optional variable, and serializeVariables hands the whole instance to
 * UserInputAdapter2 to write them as JSON. The response is parsed through
 * EditProfileMutationAdapter2 into Data. The operation id and query text come from the companion
 * object. The nested classes mirror the selection set, so a field added to the query text needs a
 * matching property here and in the adapter.
 */
package app.graphql

import app.graphql.adapter.EditProfileMutationAdapter2
import app.graphql.adapter.UserInputAdapter2
import app.model.Gender2 as Gender
import app.model.UserGoalPriorityInput
import app.model.Gender2
import app.model.MeasurementType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Every argument defaults to Optional.Absent, which keeps a left-out variable apart from one
 * passed as Optional.Present(null); nullable types such as age or birthYear allow that explicit
 * null. gender uses the Gender alias, which names the same type as Gender2 in the response.
 */
data class EditUserProfileMutation(
  val email: Optional<String> = Optional.Absent,
  val firstName: Optional<String> = Optional.Absent,
  val lastName: Optional<String> = Optional.Absent,
  val goalPriorities: Optional<List<UserGoalPriorityInput>> = Optional.Absent,
  val age: Optional<String?> = Optional.Absent,
  val height: Optional<String?> = Optional.Absent,
  val weight: Optional<String?> = Optional.Absent,
  val gender: Optional<Gender> = Optional.Absent,
  val profilePhoto: Optional<String?> = Optional.Absent,
  val timeZone: Optional<String> = Optional.Absent,
  val fcmId: Optional<String?> = Optional.Absent,
  val hasPremium: Optional<Boolean> = Optional.Absent,
  val birthYear: Optional<Int?> = Optional.Absent,
  val measurementUnit: Optional<String> = Optional.Absent
) : Mutation<EditUserProfileMutation.Data> {

  companion object {
    /**
     * Returned unchanged by id(); it is not computed from QUERY_DOCUMENT here, so editing the
     * query text does not update it.
     */
    const val OPERATION_ID: String =
        "88dcd45326d56ebef7f571f584f49b220905e7c2fa3b91defe35ecd7b9c49e2c"

    /**
     * The declared variable types are what the server checks; measurementUnit is sent as String
     * but read back as MeasurementType.
     */
    val QUERY_DOCUMENT: String
      get() = "mutation editUserProfile(\$email: String, \$firstName: String, \$lastName: String, \$goalPriorities: [UserGoalPriorityInput], \$age: String, \$height: String, \$weight: String, \$gender: Gender, \$profilePhoto: String, \$timeZone: String, \$fcmId: String, \$hasPremium: Boolean, \$birthYear: Int, \$measurementUnit: String) { editProfile(email: \$email, firstName: \$firstName, lastName: \$lastName, goalPriorities: \$goalPriorities, age: \$age, height: \$height, weight: \$weight, gender: \$gender, profilePhoto: \$profilePhoto, timeZone: \$timeZone, fcmId: \$fcmId, hasPremium: \$hasPremium, birthYear: \$birthYear, measurementUnit: \$measurementUnit) { id firstName lastName id email birthYear firstName lastName profilePhoto createdAt fcmIds status totalChallenges totalChallengeDays totalHealthyCoins totalExperiencePoints simultaneousValsaRioLimit simultaneousMajorChallengeLimit hasPremium age weight height gender measurementUnit goalPriorities { id goal { id name } priority } } }"
  }

  /**
   * obj() wraps the adapter so it reads the response's data object into Data.
   */
  override fun adapter(): Adapter<Data> = EditProfileMutationAdapter2.obj()

  override fun id(): String = OPERATION_ID

  override fun document(): String = QUERY_DOCUMENT

  /**
   * The root field carries only the name "data" and the Mutation type, with no selections
   * attached.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
  override fun name(): String = "editUserProfile"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters
  ) {
    // Passes this so the adapter reads each Optional property of the instance directly.
    UserInputAdapter2.toJson(writer, customScalarAdapters, this)
  }

  /**
   * editProfile is non-null, so a response without it cannot be turned into Data.
   */
  data class Data(
    val editProfile: EditProfile
  ) : Mutation.Data

  /**
   * Only id and email are non-null; every other selected field may come back null.
   */
  data class EditProfile(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val email: String,
    val birthYear: Int?,
    val profilePhoto: String?,
    val createdAt: String?,
    val fcmIds: List<String>?,
    val status: String?,
    val totalChallenges: Int?,
    val totalChallengeDays: Int?,
    val totalHealthyCoins: String?,
    val totalExperiencePoints: String?,
    val simultaneousValsaRioLimit: Int?,
    val simultaneousMajorChallengeLimit: Int?,
    val hasPremium: Boolean?,
    val age: String?,
    val weight: String?,
    val height: String?,
    val gender: Gender2?,
    val measurementUnit: MeasurementType?,
    val goalPriorities: List<GoalPriority>?
  )

  data class Goal(
    val id: String,
    val name: String?
  )

  /**
   * goal and priority may be null even when id is present.
   */
  data class GoalPriority(
    val id: String,
    val goal: Goal?,
    val priority: Int?
  )
}
