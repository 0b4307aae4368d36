/*
 * Fetches one program by id through a GraphQL query and returns it with its benefits, daily
 * schedules, task groups of mini challenges, join status and community board.
 * GetSerialProgramDetailQueryAdapter writes this instance's id as the variables. ProgramAdapter4
 * reads the response into Data. The nested data classes mirror the selection set in the companion
 * document field for field. Equality and hashing depend on id alone, so two instances for the same
 * id compare equal.
 */
package app.graphql

import app.graphql.adapter.GetSerialProgramDetailQueryAdapter
import app.graphql.adapter.ProgramAdapter4
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The id property is the only variable; the document declares it as the non-null $id: String! and
 * passes it to getProgram(id:).
 */
class GetSerialProgramDetailQuery(val id: String) : Query<GetSerialProgramDetailQuery.Data> {
  /**
   * getProgram is nullable, so a caller must handle a response that carries no program object
   * before reading any nested field.
   */
  data class Data(val getProgram: GetProgram?) : Query.Data
  /**
   * program fields
   */
  data class GetProgram(
    val id: String?,
    val name: String?,
    val en_name: String?,
    val image: String?,
    val description: String?,
    val content: String?,
    val shortDescription: String?,
    val benefits: List<Benefit>?,
    val faqs: List<Any?>?,
    val totalDays: Int?,
    val premium: Boolean?,
    val programSchedules: List<ProgramSchedule>?,
    val taskGroups: List<TaskGroup>?,
    val joinStatus: JoinStatus?,
    val communityBoard: CommunityBoard?
  )

  /**
   * info about benefit
   */
  data class Benefit(
    val id: String,
    val name: String?,
    val description: String?,
    val image: String?
  )

  /**
   * info about program day
   */
  data class ProgramSchedule(
    val id: String?,
    val valsaRio: ValsaRio?,
    val program: Program?,
    val day: Int?
  )

  /**
   * group of mini challenges
   */
  data class TaskGroup(
    val id: String?,
    val name: String?,
    val description: String?,
    val miniChallenges: List<ValsaRio1>?
  )

  /**
   * Both fields are nullable, so a null canJoin is distinct from false and a caller must pick its
   * own default.
   */
  data class JoinStatus(val canJoin: Boolean?, val message: String?)

  /**
   * info about community board
   */
  data class CommunityBoard(
    val id: String?,
    val name: String?,
    val en_name: String?,
    val image: String?
  )

  /**
   * info about program mini challenge
   */
  data class ValsaRio(val id: String, val name: String, val shortDescription: String?)

  /**
   * Holds only id because the document selects nothing but { id } under programSchedules.program.
   */
  data class Program(val id: String?)

  /**
   * Shape selected under taskGroups.miniChallenges; unlike ValsaRio, which comes from
   * programSchedules.valsaRio, it also carries bannerImage.
   */
  data class ValsaRio1(
    val id: String,
    val name: String,
    val shortDescription: String?,
    val bannerImage: String?
  )

  /**
   * Writes the query variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      GetSerialProgramDetailQueryAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Adapter for the response data.
   */
  override fun adapter(): Adapter<Data> = ProgramAdapter4.obj()

  /**
   * Operation id.
   */
  override fun id(): String = "0214980bc21eb6a932960ede57120d14a3728a9ac4d45c64d10f6484ba03447b"

  /**
   * Operation document.
   */
  override fun document(): String = Companion.document()

  /**
   * Only id is compared, since it is the sole constructor property and the only input that changes
   * the request.
   */
  override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GetSerialProgramDetailQuery) return false

      if (id != other.id) return false

      return true
  }

  /**
   * Matches equals by hashing only id, keeping equal queries in the same hash bucket.
   */
  override fun hashCode(): Int = id.hashCode()

  /**
   * The root is named "data" with type Query, matching the top-level operation kind in the
   * document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  /**
   * This name must match the operation name inside the document string.
   */
  override fun name(): String = "GetSerialProgramDetail"

  override fun toString(): String = "GetSerialProgramDetailQuery(id=$id)"

  /**
   * Adding or removing a selected field means changing this string, the matching data class and
   * the response adapter together; ${'$'} yields a literal dollar sign inside the Kotlin template.
   */
  companion object {
    /**
     * The query document
     */
    fun document(): String =
        "query GetSerialProgramDetail(${'$'}id: String!) { getProgram(id: ${'$'}id) { id name en_name image description content shortDescription benefits { id name description image } faqs totalDays premium programSchedules { id valsaRio { id name shortDescription } program { id } day } taskGroups { id name description miniChallenges { id name shortDescription bannerImage } } joinStatus { canJoin message } communityBoard { id name en_name image } } }"
  }
}
