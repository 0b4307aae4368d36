package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object LocalizedNameAdapter6 : Adapter<GetActiveChallengeDetailQuery.Goal1> {
  private val FIELD_NAMES: List<String> = listOf(
    "id",
    "name",
    "en_name"
  )

  /**
   * Each branch index is a position in FIELD_NAMES, and the JSON key "en_name" fills the enName
   * property. Any result other than 0–2 ends the loop.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetActiveChallengeDetailQuery.Goal1 {
    var _id: String? = null
    var _name: String? = null
    var _enName: String? = null
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> _id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _enName = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id is required: if it is absent, the !! throws NullPointerException. A missing name or
    // en_name just yields null.
    return GetActiveChallengeDetailQuery.Goal1(
      id = _id!!,
      name = _name,
      enName = _enName
    )
  }

  /**
   * Every key is written, nulls included, using the snake_case "en_name" key that fromJson
   * expects.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetActiveChallengeDetailQuery.Goal1) {
    writer.name("id")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.enName)
  }
}
