/*
 * Describes the addUserCampaignKey mutation, which sends one string key and gets back a nullable
 * string. Variables go out through AddUserCampaignKeyMutationVariablesAdapter, and
 * AddUserCampaignKeyAdapter parses the reply into Data.
 */
package app.graphql

import app.graphql.adapter.AddUserCampaignKeyAdapter
import app.graphql.adapter.AddUserCampaignKeyMutationVariablesAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class AddUserCampaignKeyMutation(
  val utmSourceKey: String,
) : Mutation<AddUserCampaignKeyMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AddUserCampaignKeyMutationVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter() = AddUserCampaignKeyAdapter.obj()

  override fun id(): String = "8d644d8ed0f3e8bb7038a41bf431acd33f84d0b684b3fe7934ddcbeabd8d3f02"

  override fun document(): String = Companion.document()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
  override fun name(): String = "addUserCampaignKey"

  companion object {
    /**
     * The property utmSourceKey is bound to the server argument utm_source_key. Because the
     * variable name and the argument name differ, renaming either side means editing this string.
     */
    fun document(): String =
        "mutation addUserCampaignKey(${'$'}utmSourceKey: String!) { addUserCampaignKey(utm_source_key: ${'$'}utmSourceKey) }"
  }

  /**
   * addUserCampaignKey is nullable, so callers must handle a reply that carries no value.
   */
  data class Data(
    val addUserCampaignKey: String?,
  ) : Mutation.Data
}
