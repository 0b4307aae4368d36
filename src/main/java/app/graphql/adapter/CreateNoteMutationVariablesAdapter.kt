/*
 * Writes the variables of CreateNoteMutation: title and content always, then mood, challengeId and
 * type only when each is Optional.Present. An absent optional gets no key in the JSON at all,
 * while a present null is written as null. Reading throws.
 */
package app.graphql.adapter

import app.graphql.CreateNoteMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of CreateNoteMutation; variables are never read back.
 */
object CreateNoteMutationVariablesAdapter : Adapter<CreateNoteMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateNoteMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNoteMutation) {
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("content")
    StringAdapter.toJson(writer, customScalarAdapters, value.content)
    // For example, mood = Optional.Present("calm") writes "mood":"calm", Optional.Present(null)
    // writes "mood":null, and Optional.Absent writes nothing.
    if (value.mood is Optional.Present) {
      writer.name("mood")
      // present() wraps the nullable string adapter so that it unwraps Optional.Present and writes
      // the inner value.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.mood)
    }
    if (value.challengeId is Optional.Present) {
      writer.name("challengeId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.challengeId)
    }
    if (value.type is Optional.Present) {
      writer.name("type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.type)
    }
  }
}
