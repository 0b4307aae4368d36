/*
 * Reads and writes the editProfile object of the goals mutation, which holds a single id string.
 */
package app.graphql.adapter

import app.graphql.EditGoalsMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdOnlyAdapter6 : Adapter<EditGoalsMutation.EditProfile> {
  private val FIELD_NAMES: List<String> = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EditGoalsMutation.EditProfile {
    var id: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // StringAdapter does not accept a JSON null, and id!! below throws when the key is absent,
        // so every decoded EditProfile has an id.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return EditGoalsMutation.EditProfile(
        id = id!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EditGoalsMutation.EditProfile
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
