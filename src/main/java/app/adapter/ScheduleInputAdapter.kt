/*
 * Writes a TaskProgressionInput as the fields of a GraphQL input object, and refuses to read one,
 * since input types only travel from client to server. The id is written unconditionally. Every
 * other field is written only when its Optional is Present, so Absent fields are left out and a
 * Present null becomes an explicit JSON null. Nested values are handed to other adapters,
 * including CountingStringAdapter for the time frame status.
 */
package app.adapter

import app.model.TaskProgressionInput
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.NullableAnyAdapter

public object ScheduleInputAdapter : Adapter<TaskProgressionInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaskProgressionInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TaskProgressionInput,
  ) {
    writer.name("id")
    // id has no Optional wrapper, so this key is written in every object, ahead of all the others.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.status is Optional.Present) {
      writer.name("status")
      DirectionAdapter.nullable().present().toJson(writer, customScalarAdapters, value.status)
    }
    if (value.directive is Optional.Present) {
      writer.name("directive")
      // obj() gives the nested directive its own JSON object braces, and nullable() lets a Present
      // null be written as null.
      DirectiveAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.directive)
    }
    if (value.activeTimeFrameStatus is Optional.Present) {
      writer.name("activeTimeFrameStatus")
      CountingStringAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.activeTimeFrameStatus)
    }
    if (value.startDate is Optional.Present) {
      writer.name("startDate")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.startDate)
    }
    if (value.duration is Optional.Present) {
      writer.name("duration")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.duration)
    }
    if (value.counting is Optional.Present) {
      writer.name("counting")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.counting)
    }
  }
}
