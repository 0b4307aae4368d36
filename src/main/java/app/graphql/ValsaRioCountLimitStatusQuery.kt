/*
 * Defines an Apollo GraphQL query with no variables that asks the server for a single nullable
 * Boolean, getValsaRioCountLimitStatus. Apollo reads the response through the adapter from
 * adapter() into Data and takes the operation text from document() and the fixed identifier from
 * id(). Every instance is treated as equal because nothing in the query varies.
 */
package app.graphql

import app.graphql.adapter.ValsaRioCountLimitStatusAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

class ValsaRioCountLimitStatusQuery : Query<ValsaRioCountLimitStatusQuery.Data> {

  // The query takes no variables.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = ValsaRioCountLimitStatusAdapter.obj()

  override fun id(): String =
    "0fe5be87f56c68eacb5b223891b1603a84dd88a82d0e62874bb9a28974c93b55"

  override fun document(): String = DOCUMENT


  /**
   * Any two instances are equal and hashCode is one class-wide constant, so the two stay
   * consistent.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == ValsaRioCountLimitStatusQuery::class

  override fun hashCode(): Int = ValsaRioCountLimitStatusQuery::class.hashCode()


  class Data(
    val valsaRioCountLimitStatus: Boolean?
  ) : Query.Data {
    override fun equals(other: Any?): Boolean =
      other is Data &&
          this.valsaRioCountLimitStatus == other.valsaRioCountLimitStatus

    // A null status hashes to 0 through Kotlin's nullable hashCode.
    override fun hashCode(): Int = valsaRioCountLimitStatus.hashCode()

    override fun toString(): String = "Data(getValsaRioCountLimitStatus=$valsaRioCountLimitStatus)"
  }


  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  override fun name(): String = "getValsaRioCountLimitStatus"

  companion object {
    /**
     * Returns the same literal each time; with no fragments, the text holds only the operation and
     * its single field.
     */
    val DOCUMENT: String
      get() = "query getValsaRioCountLimitStatus { getValsaRioCountLimitStatus }"
  }

}
