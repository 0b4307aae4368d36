/*
 * Writes the variables of the update note mutation, and fromJson throws IllegalStateException
 * because these values are only sent, never parsed. id and content are written every time, while
 * title and mood are written only when their Optional is Present.
 */
package app.graphql.adapter

import app.graphql.UpdateNoteMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import app.adapter.OptionStringAdapter

object PostInputAdapter : Adapter<UpdateNoteMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateNoteMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateNoteMutation) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    // An Absent title leaves the key out of the request, whereas Present(null) sends "title":
    // null. present() unwraps the Optional for NullableStringAdapter.
    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.title)
    }

    writer.name("content")
    StringAdapter.toJson(writer, customScalarAdapters, value.content)

    if (value.mood is Optional.Present) {
      writer.name("mood")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.mood)
    }
  }
}
