/*
 * Converts the data payload of GetOneLifeQuery between JSON and GetOneLifeQuery.Data. Its single
 * field, "getALife", is handed to SearchResultsAdapter wrapped by obj() and nullable(). fromJson
 * and toJson use the same chain, so a JSON null or an absent key yields Data(null).
 */
package app.graphql.adapter

import app.graphql.GetOneLifeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ALifeAdapter : Adapter<GetOneLifeQuery.Data> {
  private val RESPONSE_NAMES = listOf("getALife")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetOneLifeQuery.Data {
    var aLife: GetOneLifeQuery.GetALife? = null

    // selectName gives the key's index in RESPONSE_NAMES; any other result, such as the end of the
    // object, leaves the loop.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> aLife = SearchResultsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return GetOneLifeQuery.Data(aLife)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetOneLifeQuery.Data
  ) {
    writer.name("getALife")
    SearchResultsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getALife)
  }
}
