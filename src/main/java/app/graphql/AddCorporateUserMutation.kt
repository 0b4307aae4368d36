/*
 * Describes the addCorporateUser mutation for an Apollo client. The instance carries the
 * corporateId variable, which serializeVariables writes through AddCorporateUserVariablesAdapter.
 * adapter() turns the reply found under the data root field into Data.
 */
package app.graphql

import app.graphql.adapter.AddCorporateUserAdapter
import app.graphql.adapter.AddCorporateUserVariablesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class AddCorporateUserMutation(
  val corporateId: String,
) : Mutation<AddCorporateUserMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AddCorporateUserVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the adapter so the response value is read as a JSON object.
   */
  override fun adapter(): Adapter<Data> = AddCorporateUserAdapter.obj()

  /**
   * The fixed id() string may be sent in place of the document text, so it has to stay paired with
   * document.
   */
  override fun id(): String =
      "e8881406823200fc128a78d5c2b3accb6b9c5645e3f8a024db42f43558d4fcfd"

  override fun document(): String = document

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
  override fun name(): String = "addCorporateUser"

  data class Data(
    val addCorporateUser: Boolean?,
  ) : Mutation.Data

  companion object {
    /**
     * The backslash keeps \$corporateId as GraphQL variable syntax rather than Kotlin string
     * interpolation.
     */
    val document: String =
        "mutation addCorporateUser(\$corporateId: String!) { addCorporateUser(corporateId: \$corporateId) }"
  }
}
