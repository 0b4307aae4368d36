/*
 * Serializes a UserInputReplyInput reply into an already opened JSON object, emitting each of the
 * nine fields it checks only when that field is Present. Absent fields are left out of the
 * request, while Present(null) writes an explicit null. Text, the time fields and the unit types
 * go out as strings, number as an integer, and weight and height as doubles. Reading throws,
 * because this type is input only.
 */
package app.adapter

import app.model.UserInputReplyInput
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableDoubleAdapter

object ValueInputAdapter : Adapter<UserInputReplyInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserInputReplyInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserInputReplyInput) {
    // Fields are checked and written in this fixed order; for text Absent, weight Present(72.5)
    // and weightType Present("kg"), the output is "weightType":"kg","weight":72.5.
    if (value.text is Optional.Present) {
      writer.name("text")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.text)

    }

    if (value.number is Optional.Present) {
      writer.name("number")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.number)

    }

    if (value.time is Optional.Present) {
      writer.name("time")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.time)

    }

    if (value.weightType is Optional.Present) {
      writer.name("weightType")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.weightType)

    }

    if (value.heightType is Optional.Present) {
      writer.name("heightType")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.heightType)

    }

    if (value.weight is Optional.Present) {
      writer.name("weight")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.weight)

    }

    if (value.height is Optional.Present) {
      writer.name("height")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.height)

    }

    // timeFrameStart and timeFrameEnd are sent as plain strings with no format checking here, and
    // each is written independently of the other.
    if (value.timeFrameStart is Optional.Present) {
      writer.name("timeFrameStart")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.timeFrameStart)

    }

    if (value.timeFrameEnd is Optional.Present) {
      writer.name("timeFrameEnd")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.timeFrameEnd)

    }
  }
}
