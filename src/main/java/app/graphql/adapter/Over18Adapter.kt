/*
 * Maps the profile object of the adult check query, a single nullable over18 flag, to and from
 * JSON.
 */
package app.graphql.adapter

import app.graphql.GetUserIsAdultQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object Over18Adapter : Adapter<GetUserIsAdultQuery.MyProfile> {
  public val RESPONSE_NAMES: List<String> = listOf("over18")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetUserIsAdultQuery.MyProfile {
    // Stays null when the key is missing or JSON null, so callers see three states: true, false or
    // null.
    var over18: Boolean? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> over18 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetUserIsAdultQuery.MyProfile(
      over18 = over18
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetUserIsAdultQuery.MyProfile,
  ) {
    writer.name("over18")
    // Writes a null flag as JSON null rather than omitting it, and writes no object braces here.
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.over18)

  }
}
