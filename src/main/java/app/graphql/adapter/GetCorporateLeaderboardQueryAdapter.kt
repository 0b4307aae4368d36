/*
 * Converts GetCorporateLeaderboardQuery.Data, whose getCorporateLeaderboard field is a list of
 * objects decoded by UserProfileAdapter.
 */
package app.graphql.adapter

import app.graphql.GetCorporateLeaderboardQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GetCorporateLeaderboardQueryAdapter : Adapter<GetCorporateLeaderboardQuery.Data> {
  private val FIELD_NAMES: List<String> = listOf(
    "getCorporateLeaderboard"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCorporateLeaderboardQuery.Data {
    var _getCorporateLeaderboard: List<GetCorporateLeaderboardQuery.GetCorporateLeaderboard?>? = null
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        // The chain reads inside out. obj() decodes one entry, nullable() lets that entry be null,
        // list() reads the array, and the outer nullable() lets the whole field be null. So an
        // array of one object followed by null gives a two-item list whose second item is null,
        // and a JSON null gives a null list.
        0 -> _getCorporateLeaderboard = UserProfileAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetCorporateLeaderboardQuery.Data(
      getCorporateLeaderboard = _getCorporateLeaderboard
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCorporateLeaderboardQuery.Data) {
    writer.name("getCorporateLeaderboard")
    // Uses the same chain as decoding, so null entries and a null list are written back as null.
    UserProfileAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.getCorporateLeaderboard)
  }
}
