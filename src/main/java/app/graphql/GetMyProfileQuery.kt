/*
 * Declares an Apollo Kotlin query with no variables that fetches the myProfile object along with
 * its goal priorities, goal levels, invited users, day streaks, corporation and badges. The
 * companion object supplies the query text, name and a fixed identifier, which id(), document()
 * and name() return. The query's adapter reads the JSON response into Data, whose MyProfile nests
 * the smaller data classes that mirror each sub-selection.
 */
package app.graphql

import app.graphql.adapter.MyProfileQueryAdapter
import app.model.Gender2
import app.model.MeasurementType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class GetMyProfileQuery: Query<GetMyProfileQuery.Data> {
  override fun id(): String {
    return OPERATION_ID
  }

  override fun document(): String {
    return Companion.document()
  }

  /**
   * All instances compare equal because the query carries no variables, so any two describe the
   * same request.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == GetMyProfileQuery::class.java

  /**
   * Every instance hashes to the class's own hash, which keeps hashCode consistent with the equals
   * above.
   */
  override fun hashCode(): Int = javaClass.kotlin.hashCode()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  override fun name(): String {
    return OPERATION_NAME
  }

  // The query takes no variables.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * obj() wraps MyProfileQueryAdapter as an object adapter, and that adapter turns the response
   * into Data.
   */
  override fun adapter(): Adapter<Data> = MyProfileQueryAdapter.obj()

  /**
   * myProfile is non-null, so a response without it cannot be read into Data.
   */
  data class Data(
    val myProfile: MyProfile
  ) : Query.Data

  /**
   * Only id and email are non-null. Numeric-looking values such as totalHealthyCoins, age, weight
   * and height are kept as Strings.
   */
  data class MyProfile(
    val id: String,
    val email: String,
    val firstName: String?,
    val lastName: String?,
    val profilePhoto: String?,
    val type: String?,
    val role: String?,
    val birthYear: Int?,
    val totalChallenges: Int?,
    val totalChallengeDays: Int?,
    val totalHealthyCoins: String?,
    val totalExperiencePoints: String?,
    val activeChallengeCount: Int?,
    val activeValsaRioCount: Int?,
    val totalMiniChallenges: Int?,
    val simultaneousValsaRioLimit: Int?,
    val simultaneousMajorChallengeLimit: Int?,
    val hasPremium: Boolean?,
    val age: String?,
    val weight: String?,
    val height: String?,
    val measurementUnit: MeasurementType?,
    val gender: Gender2?,
    val socialRegister: Boolean?,
    val leaderboardRank: Int?,
    val corporateLeaderboardRank: Int?,
    val confirmedGuest: Boolean?,
    val goalPriorities: List<GoalPriority?>?,
    val goalLevels: List<GoalLevel?>?,
    val invitedUsers: List<InvitedUser?>?,
    val userDayStreaks: UserDayStreaks?,
    val corporation: Corporation?,
    val badges: List<Badge?>?
  )

  data class GoalPriority(
    val id: String,
    val goal: Goal?,
    val priority: Int?
  )

  data class Goal(
    val id: String,
    val name: String?,
    val en_name: String?
  )

  data class GoalLevel(
    val goal: Goal1?,
    val progress: Int?
  )

  /**
   * This is separate from Goal because goalLevels selects only name, while goalPriorities selects
   * id, name and en_name.
   */
  data class Goal1(
    val name: String?
  )

  data class InvitedUser(
    val id: String,
    val email: String,
    val firstName: String?,
    val lastName: String?,
    val profilePhoto: String?,
    val totalExperiencePoints: String?
  )

  /**
   * goals is List<Any?>, so this class does not fix the type of its items.
   */
  data class UserDayStreaks(
    val goals: List<Any?>?,
    val userTaskCompletionStreak: Int?
  )

  data class Corporation(
    val name: String?
  )

  data class Badge(
    val id: String?,
    val name: String?,
    val image: String?,
    val hasBadge: Boolean?
  )

  companion object {
    const val OPERATION_ID: String =
        "2377c1f37bfdcf49be4507787c4b6e13eec9389b0a681431c2c76453644124d6"

    const val OPERATION_NAME: String = "getMyProfile"

    // Each field selected here matches a property of the data classes above, so changing the
    // selection also means changing those classes and the adapter.
    fun document(): String = "query getMyProfile { myProfile { id email firstName lastName profilePhoto type role birthYear totalChallenges totalChallengeDays totalHealthyCoins totalExperiencePoints activeChallengeCount activeValsaRioCount totalMiniChallenges simultaneousValsaRioLimit simultaneousMajorChallengeLimit hasPremium age weight height measurementUnit gender socialRegister leaderboardRank corporateLeaderboardRank confirmedGuest goalPriorities { id goal { id name en_name } priority } goalLevels { goal { name } progress } invitedUsers { id email firstName lastName profilePhoto totalExperiencePoints } userDayStreaks { goals userTaskCompletionStreak } corporation { name } badges { id name image hasBadge } } }"
  }
}
