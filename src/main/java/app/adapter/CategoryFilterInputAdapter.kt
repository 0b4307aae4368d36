/*
 * Serializes a PlayListFilter input object into the variables of a GraphQL request, one key per
 * Optional property. Only toJson is usable: fromJson refuses to run, because an input type is only
 * ever sent and never read back. Fields are written in a fixed order, and each is written only
 * when its Optional is Present. An Absent property leaves no key at all, while a Present null
 * writes an explicit JSON null.
 */
package app.adapter

import app.model.PlayListFilter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

public object CategoryFilterInputAdapter : Adapter<PlayListFilter> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayListFilter {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes name/value pairs only and opens no object itself, so it must be called while the caller
   * has a JSON object open.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayListFilter,
  ) {
    if (value.categoryIds is Optional.Present) {
      writer.name("categoryIds")
      NullableStringAdapter.list().present().toJson(writer, customScalarAdapters, value.categoryIds)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name)
    }
    if (value.orderBy is Optional.Present) {
      writer.name("orderBy")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.orderBy)
    }
    if (value.orderDirection is Optional.Present) {
      writer.name("orderDirection")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.orderDirection)
    }
    if (value.skip is Optional.Present) {
      writer.name("skip")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.skip)
    }
  }
}
