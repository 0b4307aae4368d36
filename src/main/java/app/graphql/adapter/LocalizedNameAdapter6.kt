/*
 * Converts GetActiveChallengeDetailQuery.Goal1, which has a required id and an optional name and
 * en_name. Keys are read in any order and written as id, name, en_name. Here the Kotlin property
 * keeps the name en_name.
 */
package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LocalizedNameAdapter6 : Adapter<GetActiveChallengeDetailQuery.Goal1> {
  private val FIELD_NAMES: List<String> = listOf(
    "id",
    "name",
    "en_name"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetActiveChallengeDetailQuery.Goal1 {
    var _id: String? = null
    var _name: String? = null
    var _enName: String? = null
    // A key seen twice keeps its last value, and an absent name or en_name stays null.
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id!! throws NullPointerException if no id key was read, while the other two fields may be
    // missing.
    return GetActiveChallengeDetailQuery.Goal1(
      id = _id!!,
      name = _name,
      en_name = _enName
    )
  }

  /**
   * Writes all three keys, with null for a missing name or en_name.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetActiveChallengeDetailQuery.Goal1) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
  }
}
