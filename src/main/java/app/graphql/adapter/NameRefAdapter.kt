/*
 * Converts EditProfileMutation.Goal, which, unlike the other adapters here, also reads and writes
 * __typename. Both __typename and id are required, and name is optional.
 */
package app.graphql.adapter

import app.graphql.EditProfileMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NameRefAdapter : Adapter<EditProfileMutation.Goal> {
  /**
   * Positions in this list are the case numbers in fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "id",
    "name"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditProfileMutation.Goal {
    var __typename: String? = null
    var id: String? = null
    var name: String? = null
    // break@loop ends the while loop as soon as selectName returns no index from RESPONSE_NAMES.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Arguments are positional, so they bind to the constructor's parameters in the order
    // __typename, id, name. Either !! throws NullPointerException if that key was absent.
    return EditProfileMutation.Goal(__typename!!, id!!, name)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: EditProfileMutation.Goal) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
