/*
 * Defines a GraphQL query that, for one goal id and an optional filter, fetches four lists of
 * content items: challenges, programs, series and mini challenges. A query instance holds only its
 * two variables; serializeVariables hands them to GoalInputAdapter, document() supplies the query
 * text from the companion object, and adapter() reads the response into Data, which holds
 * GetGoalContents, which in turn holds the per-kind item classes. The nested classes mirror the
 * query's selection sets field by field. Each class writes its own equals, hashCode and toString
 * over all of its properties, so two instances with the same values compare equal.
 */
package app.graphql

import app.model.RecipeFilter
import app.graphql.adapter.GetGoalContentsAdapter
import app.graphql.adapter.GoalInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * goalId and filter are the only state, and equals and hashCode use both, so two queries for the
 * same goal and filter act as one key in a map or set.
 */
class GetGoalContentsQuery(
  val goalId: String,
  val filter: Optional<RecipeFilter?>
) : Query<GetGoalContentsQuery.Data> {
  /**
   * Passes this query to GoalInputAdapter, which reads goalId and filter from it. Because filter
   * is an Optional, a caller can tell an unset filter apart from an explicit null; how each case
   * is written is left to GoalInputAdapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GoalInputAdapter.toJson(writer, customScalarAdapters,
        GetGoalContentsQuery@ this)
  }

  /**
   * obj() wraps GetGoalContentsAdapter as an object adapter; that wrapped adapter is what turns
   * the response's data object into Data.
   */
  override fun adapter(): Adapter<Data> = GetGoalContentsAdapter.obj()

  /**
   * Returns one fixed string for every instance; it does not change with goalId or filter.
   */
  override fun id(): String = "5cf219050afa54d95e479df1153199b19827edb98dff047ead2a3f6a10c61bcd"

  /**
   * Delegates to the companion object, so the same text is also available without an instance.
   */
  override fun document(): String = getQueryText()

  /**
   * Builds a new CompiledField on every call, named data with the type Query and no selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  override fun name(): String = "getGoalContents"

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is GetGoalContentsQuery) {
      return false
    }
    if (goalId != other.goalId) {
      return false
    }
    // Compares the Optional wrappers themselves, so an absent filter and a present null filter are
    // different values here.
    if (filter != other.filter) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = goalId.hashCode()
    // Nulls are not allowed in goalId, so its hash is used directly. For example, goalId "a" gives
    // 97, and the result is 31 * 97 plus the filter's hash.
    result = 31 * result + (filter.hashCode())
    return result
  }

  override fun toString(): String = "GetGoalContentsQuery(goalId=$goalId, filter=$filter)"

  /**
   * goalContents is null when the response has no getGoalContents object.
   */
  class Data(
    val goalContents: GetGoalContents?
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is Data) {
        return false
      }
      if (goalContents != other.goalContents) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // A null goalContents hashes to 0, so every empty Data shares one hash.
      var result = goalContents?.hashCode() ?: 0
      return result
    }

    /**
     * The label getGoalContents is the GraphQL field name, not the Kotlin property name.
     */
    override fun toString(): String = "Data(getGoalContents=$goalContents)"
  }

  /**
   * Each list is nullable, and a null list is not equal to an empty one. equals therefore tells a
   * list the response left out from a list that came back empty.
   */
  class GetGoalContents(
    val challenges: List<Challenge>?,
    val programs: List<Program>?,
    val series: List<Series>?,
    val miniChallenges: List<ValsaRio>?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is GetGoalContents) {
        return false
      }
      if (challenges != other.challenges) {
        return false
      }
      if (programs != other.programs) {
        return false
      }
      if (series != other.series) {
        return false
      }
      if (miniChallenges != other.miniChallenges) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // Each null list adds 0 before the next multiply, so a GetGoalContents with all four lists
      // null hashes to 0.
      var result = challenges?.hashCode() ?: 0
      result = 31 * result + (programs?.hashCode() ?: 0)
      result = 31 * result + (series?.hashCode() ?: 0)
      result = 31 * result + (miniChallenges?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "GetGoalContents(challenges=$challenges, programs=$programs, series=$series, miniChallenges=$miniChallenges)"
  }

  /**
   * id and name are non-null here and in ValsaRio. Program and Series accept null for every
   * field, so code shared across the four kinds can't assume an id.
   */
  class Challenge(
    val id: String,
    val name: String,
    val enName: String?,
    val shortDescription: String?,
    val bannerImage: String?,
    val premium: Boolean?,
    val featured: Boolean?,
    val goals: List<GoalLite>?
  ) {
    /**
     * Fields are compared in declaration order, and the first mismatch ends the check. goals is
     * compared as a List, so order matters: the same goals in a different order are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is Challenge) {
        return false
      }
      if (id != other.id) {
        return false
      }
      if (name != other.name) {
        return false
      }
      if (enName != other.enName) {
        return false
      }
      if (shortDescription != other.shortDescription) {
        return false
      }
      if (bannerImage != other.bannerImage) {
        return false
      }
      if (premium != other.premium) {
        return false
      }
      if (featured != other.featured) {
        return false
      }
      if (goals != other.goals) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + (name.hashCode())
      result = 31 * result + (enName?.hashCode() ?: 0)
      result = 31 * result + (shortDescription?.hashCode() ?: 0)
      result = 31 * result + (bannerImage?.hashCode() ?: 0)
      result = 31 * result + (premium?.hashCode() ?: 0)
      result = 31 * result + (featured?.hashCode() ?: 0)
      result = 31 * result + (goals?.hashCode() ?: 0)
      return result
    }

    /**
     * Prints enName under the label en_name, the field's name in the query text.
     */
    override fun toString(): String = "Challenge(id=$id, name=$name, en_name=$enName, shortDescription=$shortDescription, bannerImage=$bannerImage, premium=$premium, featured=$featured, goals=$goals)"
  }

  /**
   * Has the same fields as Series: image instead of bannerImage, and no nested goals. Because
   * equals checks the exact class, a Program and a Series with identical fields are never equal.
   */
  class Program(
    val id: String?,
    val name: String?,
    val enName: String?,
    val shortDescription: String?,
    val image: String?,
    val premium: Boolean?,
    val featured: Boolean?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is Program) {
        return false
      }
      if (id != other.id) {
        return false
      }
      if (name != other.name) {
        return false
      }
      if (enName != other.enName) {
        return false
      }
      if (shortDescription != other.shortDescription) {
        return false
      }
      if (image != other.image) {
        return false
      }
      if (premium != other.premium) {
        return false
      }
      if (featured != other.featured) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // id is nullable here, unlike in Challenge, so a null id adds 0 instead of throwing.
      var result = id?.hashCode() ?: 0
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + (enName?.hashCode() ?: 0)
      result = 31 * result + (shortDescription?.hashCode() ?: 0)
      result = 31 * result + (image?.hashCode() ?: 0)
      result = 31 * result + (premium?.hashCode() ?: 0)
      result = 31 * result + (featured?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Program(id=$id, name=$name, en_name=$enName, shortDescription=$shortDescription, image=$image, premium=$premium, featured=$featured)"
  }

  /**
   * A separate class from Program even though its shape is the same, so the two kinds stay apart
   * in equals and in any type check.
   */
  class Series(
    val id: String?,
    val name: String?,
    val enName: String?,
    val shortDescription: String?,
    val image: String?,
    val premium: Boolean?,
    val featured: Boolean?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is Series) {
        return false
      }
      if (id != other.id) {
        return false
      }
      if (name != other.name) {
        return false
      }
      if (enName != other.enName) {
        return false
      }
      if (shortDescription != other.shortDescription) {
        return false
      }
      if (image != other.image) {
        return false
      }
      if (premium != other.premium) {
        return false
      }
      if (featured != other.featured) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = id?.hashCode() ?: 0
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + (enName?.hashCode() ?: 0)
      result = 31 * result + (shortDescription?.hashCode() ?: 0)
      result = 31 * result + (image?.hashCode() ?: 0)
      result = 31 * result + (premium?.hashCode() ?: 0)
      result = 31 * result + (featured?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Series(id=$id, name=$name, en_name=$enName, shortDescription=$shortDescription, image=$image, premium=$premium, featured=$featured)"
  }

  /**
   * Holds one mini challenge. Its goals are reached through improvementAreas, two levels down,
   * rather than directly on the item as in Challenge.
   */
  class ValsaRio(
    val id: String,
    val name: String,
    val enName: String?,
    val shortDescription: String?,
    val bannerImage: String?,
    val premium: Boolean?,
    val featured: Boolean?,
    val improvementAreas: List<ImprovementArea>?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is ValsaRio) {
        return false
      }
      if (id != other.id) {
        return false
      }
      if (name != other.name) {
        return false
      }
      if (enName != other.enName) {
        return false
      }
      if (shortDescription != other.shortDescription) {
        return false
      }
      if (bannerImage != other.bannerImage) {
        return false
      }
      if (premium != other.premium) {
        return false
      }
      if (featured != other.featured) {
        return false
      }
      // Compares the improvement areas as a list, and each area's goals as a list in turn, so
      // equality here is deep and depends on order at both levels.
      if (improvementAreas != other.improvementAreas) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + (name.hashCode())
      result = 31 * result + (enName?.hashCode() ?: 0)
      result = 31 * result + (shortDescription?.hashCode() ?: 0)
      result = 31 * result + (bannerImage?.hashCode() ?: 0)
      result = 31 * result + (premium?.hashCode() ?: 0)
      result = 31 * result + (featured?.hashCode() ?: 0)
      result = 31 * result + (improvementAreas?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "ValsaRio(id=$id, name=$name, en_name=$enName, shortDescription=$shortDescription, bannerImage=$bannerImage, premium=$premium, featured=$featured, improvementAreas=$improvementAreas)"
  }

  /**
   * Holds only the goals of one improvement area, in the order the response gave.
   */
  class ImprovementArea(
    val goals: List<Goal>?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is ImprovementArea) {
        return false
      }
      if (goals != other.goals) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // A null goals list hashes to 0, the same as a null list anywhere else in this file.
      var result = goals?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "ImprovementArea(goals=$goals)"
  }

  /**
   * Has the same shape as GoalLite but is a different class, so a Goal and a GoalLite with equal
   * fields are never equal.
   */
  class Goal(
    val id: String,
    val name: String?,
    val enName: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is Goal) {
        return false
      }
      if (id != other.id) {
        return false
      }
      if (name != other.name) {
        return false
      }
      if (enName != other.enName) {
        return false
      }
      return true
    }

    /**
     * Worked example: id "a" with name and enName null gives 97, then 31 * 97 = 3007, then 31 *
     * 3007 = 93217.
     */
    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + (enName?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Goal(id=$id, name=$name, en_name=$enName)"
  }

  /**
   * Used only under Challenge.goals; Goal is used under ImprovementArea.goals.
   */
  class GoalLite(
    val id: String,
    val name: String?,
    val enName: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is GoalLite) {
        return false
      }
      if (id != other.id) {
        return false
      }
      if (name != other.name) {
        return false
      }
      if (enName != other.enName) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + (enName?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Goal1(id=$id, name=$name, en_name=$enName)"
  }

  companion object {
    /**
     * $goalId is declared ID!, so it is required, and $filter is nullable. Each selection set
     * lists exactly the properties of the matching nested class, with en_name held as enName; a
     * field added here has no property to land in until the class gains one.
     */
    fun getQueryText(): String = "query getGoalContents(\$goalId: ID!, \$filter: Filter) { getGoalContents(goalId: \$goalId, filter: \$filter) { challenges { id name en_name shortDescription bannerImage premium featured goals { id name en_name } } programs { id name en_name shortDescription image premium featured } series { id name en_name shortDescription image premium featured } miniChallenges { id name en_name shortDescription bannerImage premium featured improvementAreas { goals { id name en_name } } } } }"
  }
}
