/*
 * Converts the result of InviteUserMutation, a single optional Boolean named inviteUser, between
 * JSON and InviteUserMutation.Data.
 */
package app.graphql.adapter

import app.graphql.InviteUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object InviteUserAdapter : Adapter<InviteUserMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("inviteUser")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InviteUserMutation.Data {
    var inviteUser: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableBooleanAdapter accepts a JSON null, so both a null value and a missing key leave
        // inviteUser null.
        0 -> inviteUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return InviteUserMutation.Data(
      inviteUser = inviteUser
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InviteUserMutation.Data
  ) {
    // A null inviteUser is written as JSON null rather than being skipped. The name is written
    // without braces, so the enclosing object comes from the caller.
    writer.name("inviteUser")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.inviteUser)
  }
}
