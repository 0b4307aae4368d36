/*
 * Reads and writes SuggestedProgramsQuery.ValsaRio, an object holding one required id string;
 * selectName skips unknown names, and the loop ends at the end of the object.
 */
package app.graphql.adapter

import app.graphql.SuggestedProgramsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdOnlyAdapter5 : Adapter<SuggestedProgramsQuery.ValsaRio> {
  private val RESPONSE_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SuggestedProgramsQuery.ValsaRio {
    var _id: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The non-null StringAdapter is used here, unlike the nullable string adapters in the
        // sibling files, matching the non-null id field of ValsaRio.
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // id is asserted, so a ValsaRio without an id throws NullPointerException instead of
    // yielding a null id.
    return SuggestedProgramsQuery.ValsaRio(
        id = _id!!
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SuggestedProgramsQuery.ValsaRio,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
