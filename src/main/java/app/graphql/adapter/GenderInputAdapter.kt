/*
 * Serialises the variables of EditGenderMutation in one direction only; reading this input back
 * from JSON is rejected with an exception.
 */
package app.graphql.adapter

import app.adapter.ScalarStringAdapter
import app.graphql.EditGenderMutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GenderInputAdapter : Adapter<EditGenderMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EditGenderMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EditGenderMutation,
  ) {
    // An Absent gender leaves the key out entirely, while Present(null) writes an explicit JSON
    // null. An unset gender and a gender set to null therefore produce different JSON.
    if (value.gender is Optional.Present) {
      writer.name("gender")
      ScalarStringAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.gender)
    }
  }
}
