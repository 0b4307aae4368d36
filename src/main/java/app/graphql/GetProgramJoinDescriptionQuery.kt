/*
 * Wraps the GetProgramJoinDescription query, which fetches one program by id along with its names,
 * product id, series flag and join description. The programId passed in is the only variable.
 * serializeVariables writes it through GetProgramJoinDescriptionQueryVariablesAdapter, and
 * adapter() reads the answer into Data with GetProgramQueryAdapter2. The operation's text, name
 * and id come from the companion object via document(), name() and id().
 */
package app.graphql

import app.graphql.adapter.GetProgramQueryAdapter2
import app.graphql.adapter.GetProgramJoinDescriptionQueryVariablesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class GetProgramJoinDescriptionQuery(
  val programId: String
) : Query<GetProgramJoinDescriptionQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetProgramJoinDescriptionQueryVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      GetProgramQueryAdapter2.obj()

  override fun id(): String = OPERATION_ID

  override fun document(): String = DOCUMENT

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as GetProgramJoinDescriptionQuery

    if (programId != other.programId) return false
    return true
  }

  /**
   * Hashes only programId, the one field equals compares, so equal queries hash alike.
   */
  override fun hashCode(): Int = programId.hashCode()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  override fun name(): String = OPERATION_NAME

  override fun toString(): String = "GetProgramJoinDescriptionQuery(programId=$programId)"

  data class Data(
    val getProgram: GetProgram?
  ) : Query.Data

  data class GetProgram(
    val id: String?,
    val name: String?,
    val en_name: String?,
    val product: Product?,
    val isSeries: Boolean?,
    val joinProgramDescription: String?
  )

  /**
   * Only the product's id is selected, and unlike the fields of GetProgram it is non-null.
   */
  data class Product(
    val id: String
  )

  companion object OperationDocument {
    val DOCUMENT: String = 
      "query GetProgramJoinDescription(\$programId: String!) { getProgram(id: \$programId) { id name en_name product { id } isSeries joinProgramDescription } }"

    private val OPERATION_NAME: String = "GetProgramJoinDescription"

    private val OPERATION_ID: String =
        "3c87a71408da88203dc3b8f5112f137b5022ac31451808a9f6abc59e233653f8"
  }
}
