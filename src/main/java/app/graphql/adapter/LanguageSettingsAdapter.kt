/*
 * Writes the variables of EditLanguageMutation: a required language value, serialized by
 * MealTypeAdapter, and an optional fcmId. Reading them from JSON throws IllegalStateException.
 */
package app.graphql.adapter

import app.adapter.MealTypeAdapter
import app.graphql.EditLanguageMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.StringAdapter

internal object LanguageSettingsAdapter : Adapter<EditLanguageMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EditLanguageMutation {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EditLanguageMutation
  ) {
    writer.name("language")
    MealTypeAdapter.toJson(writer, customScalarAdapters, value.language)
    // fcmId is written only when it is Present, and then through the non-null StringAdapter; an
    // Absent value leaves the key out of the JSON entirely.
    if (value.fcmId is Optional.Present) {
      writer.name("fcmId")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.fcmId)
    }
  }
}
