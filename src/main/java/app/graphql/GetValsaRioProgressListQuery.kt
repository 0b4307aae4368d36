/*
 * Describes the variable-free getValsaRioProgressList GraphQL query: no variables are written, and
 * ValsaRioProgressListDataAdapter reads the response into Data, whose single field is typed Any?
 * since the query selects no subfields of it. Instances carry no state, so equality depends on
 * class alone.
 */
package app.graphql

import app.graphql.adapter.ValsaRioProgressListDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

class GetValsaRioProgressListQuery : Query<GetValsaRioProgressListQuery.Data> {
  /**
   * Left empty because queryText declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> =
    ValsaRioProgressListDataAdapter.obj()

  override fun id(): String =
    "e538f27a14593785bf33654bbace8b29e73f3367dc077f921113a873d6ffa54f"

  override fun document(): String = queryText

  // The query has no variables, so all instances are equal.
  override fun equals(other: Any?): Boolean =
    other != null && other::class == GetValsaRioProgressListQuery::class

  /**
   * Every instance returns the same hash, consistent with the class-based equals above, so all
   * instances count as one key in hashed collections.
   */
  override fun hashCode(): Int = GetValsaRioProgressListQuery::class.hashCode()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  override fun name(): String = "getValsaRioProgressList"

  data class Data(
    val getValsaRioProgressList: Any?
  ) : Query.Data

  companion object Companion {
    val queryText: String
      get() = "query getValsaRioProgressList { getValsaRioProgressList }"
  }
}
