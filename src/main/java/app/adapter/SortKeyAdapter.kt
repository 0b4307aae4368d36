/*
 * Converts QuestionType to and from the JSON string in its value property, parsing through
 * fromRawValue.
 */
package app.adapter

import app.model.QuestionType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

public object SortKeyAdapter : Adapter<QuestionType> {
  /**
   * A JSON null fails at the not-null assertion before any lookup.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionType =
      QuestionType.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: QuestionType,
  ) {
    writer.value(value.value)
  }
}
