/*
 * Defines a GraphQL query with no variables that asks only for the current profile's over18 flag.
 * document() supplies the text from the companion object, and adapter() returns
 * MyProfileQueryAdapter3 wrapped with obj() to read the response into Data. serializeVariables
 * writes nothing.
 */
package app.graphql

import app.graphql.adapter.MyProfileQueryAdapter3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

class GetUserIsAdultQuery() : Query<GetUserIsAdultQuery.Data> {
  // Query document text.
  override fun document(): String = query

  // Adapter that reads the response data.
  override fun adapter(): Adapter<Data> = MyProfileQueryAdapter3.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  override fun name(): String = "getUserIsAdult"

  // Operation id (hash of the document).
  override fun id(): String =
      "043edde9a3409bb2df9396697d2a64ffd94be6261c87e9c03f50523464f610f3"

  // This query has no variables to write.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * With no variables, every instance equals every other, and hashCode uses the class alone to
   * match.
   */
  override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == GetUserIsAdultQuery::class.java

  override fun hashCode(): Int = GetUserIsAdultQuery::class.hashCode()

  /**
   * myProfile is non-nullable while over18 is nullable, so a caller can receive a profile whose
   * adult flag is still null.
   */
  data class Data(
    val myProfile: MyProfile
  ) : Query.Data

  data class MyProfile(
    val over18: Boolean?
  )

  companion object {
    val query: String
      get() = "query getUserIsAdult { myProfile { over18 } }"
  }
}
