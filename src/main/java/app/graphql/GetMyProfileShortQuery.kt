/*
 * Describes a GraphQL query with no variables that fetches the myProfile object: identity, goal
 * priorities with their goals, personal and body data, corporation and participation limits.
 * Because there are no arguments, serializeVariables writes nothing and every instance is
 * interchangeable, which equals and hashCode reflect by comparing only the class.
 * MyProfileQueryAdapter2 decodes replies into Data, which nests MyProfile, then GoalPriority2 with
 * Goal, and Corporation. Each nested class implements value equality field by field.
 */
package app.graphql

import app.graphql.adapter.MyProfileQueryAdapter2
import app.model.Gender2
import app.model.MeasurementType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

class GetMyProfileShortQuery : Query<GetMyProfileShortQuery.Data> {
  companion object {
    /**
     * Each field selected here has a matching constructor parameter in the nested classes below,
     * with en_name held as enName, so a field added here also needs a property there.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getMyProfileShort { myProfile { id email firstName goalPriorities { id goal { id name en_name } priority } confirmedGuest gender birthYear height weight measurementUnit corporation { name } profilePhoto socialRegister type role age simultaneousValsaRioLimit simultaneousMajorChallengeLimit } }"
  }

  class Goal(
    val id: String,
    val name: String?,
    val enName: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Goal) return false
      if (id != other.id) return false
      if (name != other.name) return false
      if (enName != other.enName) return false
      return true
    }

    override fun hashCode(): Int {
      // Fields are folded with the usual 31 multiplier, and a null counts as 0. For id "a" (hash
      // 97) with both names null, the result is 97*31*31 = 93217.
      var result = id.hashCode()
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + (enName?.hashCode() ?: 0)
      return result
    }

    /**
     * en_name in the printed text follows the GraphQL field name rather than the property name
     * enName.
     */
    override fun toString(): String = "Goal(id=${id}, name=${name}, en_name=${enName})"
  }

  /**
   * The nested goal can be null even when the priority entry itself exists, and priority is
   * optional as well.
   */
  class GoalPriority2(
    val id: String,
    val goal: Goal?,
    val priority: Int?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoalPriority2) return false
      if (id != other.id) return false
      if (goal != other.goal) return false
      if (priority != other.priority) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + (goal?.hashCode() ?: 0)
      result = 31 * result + (priority?.hashCode() ?: 0)
      return result
    }

    /**
     * Printed as GoalPriority rather than under the class name.
     */
    override fun toString(): String = "GoalPriority(id=${id}, goal=${goal}, priority=${priority})"
  }

  class Corporation(
    val name: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Corporation) return false
      if (name != other.name) return false
      return true
    }

    override fun hashCode(): Int {
      var result = name?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "Corporation(name=${name})"
  }

  /**
   * Only id and email are guaranteed. Every other field is nullable, and height, weight and age
   * are held as strings rather than numbers.
   */
  class MyProfile(
    val id: String,
    val email: String,
    val firstName: String?,
    val goalPriorities: List<GoalPriority2>?,
    val confirmedGuest: Boolean?,
    val gender: Gender2?,
    val birthYear: Int?,
    val height: String?,
    val weight: String?,
    val measurementUnit: MeasurementType?,
    val corporation: Corporation?,
    val profilePhoto: String?,
    val socialRegister: Boolean?,
    val type: String?,
    val role: String?,
    val age: String?,
    val simultaneousValsaRioLimit: Int?,
    val simultaneousMajorChallengeLimit: Int?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MyProfile) return false
      if (id != other.id) return false
      if (email != other.email) return false
      if (firstName != other.firstName) return false
      // List equality compares elements in order, so the same priorities in a different order make
      // two profiles unequal.
      if (goalPriorities != other.goalPriorities) return false
      if (confirmedGuest != other.confirmedGuest) return false
      if (gender != other.gender) return false
      if (birthYear != other.birthYear) return false
      if (height != other.height) return false
      if (weight != other.weight) return false
      if (measurementUnit != other.measurementUnit) return false
      if (corporation != other.corporation) return false
      if (profilePhoto != other.profilePhoto) return false
      if (socialRegister != other.socialRegister) return false
      if (type != other.type) return false
      if (role != other.role) return false
      if (age != other.age) return false
      if (simultaneousValsaRioLimit != other.simultaneousValsaRioLimit) return false
      if (simultaneousMajorChallengeLimit != other.simultaneousMajorChallengeLimit) return false
      return true
    }

    /**
     * The hash covers all eighteen properties in declaration order, matching equals, so equal
     * profiles always hash alike.
     */
    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + email.hashCode()
      result = 31 * result + (firstName?.hashCode() ?: 0)
      result = 31 * result + (goalPriorities?.hashCode() ?: 0)
      result = 31 * result + (confirmedGuest?.hashCode() ?: 0)
      result = 31 * result + (gender?.hashCode() ?: 0)
      result = 31 * result + (birthYear?.hashCode() ?: 0)
      result = 31 * result + (height?.hashCode() ?: 0)
      result = 31 * result + (weight?.hashCode() ?: 0)
      result = 31 * result + (measurementUnit?.hashCode() ?: 0)
      result = 31 * result + (corporation?.hashCode() ?: 0)
      result = 31 * result + (profilePhoto?.hashCode() ?: 0)
      result = 31 * result + (socialRegister?.hashCode() ?: 0)
      result = 31 * result + (type?.hashCode() ?: 0)
      result = 31 * result + (role?.hashCode() ?: 0)
      result = 31 * result + (age?.hashCode() ?: 0)
      result = 31 * result + (simultaneousValsaRioLimit?.hashCode() ?: 0)
      result = 31 * result + (simultaneousMajorChallengeLimit?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "MyProfile(id=${id}, email=${email}, firstName=${firstName}, goalPriorities=${goalPriorities}, confirmedGuest=${confirmedGuest}, gender=${gender}, birthYear=${birthYear}, height=${height}, weight=${weight}, measurementUnit=${measurementUnit}, corporation=${corporation}, profilePhoto=${profilePhoto}, socialRegister=${socialRegister}, type=${type}, role=${role}, age=${age}, simultaneousValsaRioLimit=${simultaneousValsaRioLimit}, simultaneousMajorChallengeLimit=${simultaneousMajorChallengeLimit})"
  }

  /**
   * myProfile is non-null, so a Data always carries a profile and has no empty state to check.
   */
  class Data(
    val myProfile: MyProfile,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (myProfile != other.myProfile) return false
      return true
    }

    override fun hashCode(): Int {
      var result = myProfile.hashCode()
      return result
    }

    override fun toString(): String = "Data(myProfile=${myProfile})"
  }

  // Operation document
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The root field is named data and typed Query, the top-level object that Data represents.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  override fun name(): String = "getMyProfileShort"

  // Operation id
  override fun id(): String = "5d880ab7588714419f4cc8dba17bda489fabccd58cef9d72392259fe7ea1b274"

  // The query has no variables to write
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
  }

  // Response adapter
  override fun adapter(): Adapter<Data> = MyProfileQueryAdapter2.obj()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // With no variables, any two instances of this class are equal. hashCode returns the class
    // hash, so they also share one hash code.
    if (other == null || this::class != other::class) return false
    
    return true
  }

  override fun hashCode(): Int = this::class.hashCode()
}
