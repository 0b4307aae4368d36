/*
 * Converts a goal object of SocialAuthMutation with a required id and optional name and en_name
 * strings. fromJson reads keys in any order until the reader reports no more names, then builds
 * Goal. toJson writes all three keys in RESPONSE_KEYS order, nulls included.
 */
package app.graphql.adapter

import app.graphql.SocialAuthMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object LocalizedNameAdapter2 : Adapter<SocialAuthMutation.Goal> {
    override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): SocialAuthMutation.Goal {
      var id: String? = null
      var name: String? = null
      var enName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The JSON key en_name, at index 2, is stored in the camel-case enName field; renaming
          // either side alone breaks the mapping.
          2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id must have appeared, or the !! check throws NullPointerException; a missing name or
      // en_name just stays null.
      return SocialAuthMutation.Goal(
        id = id!!,
        name = name,
        enName = enName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SocialAuthMutation.Goal
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("en_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.enName)
    }

	private val RESPONSE_KEYS = listOf("id", "name", "en_name")
}
