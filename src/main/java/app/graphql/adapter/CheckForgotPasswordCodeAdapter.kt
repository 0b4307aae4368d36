/*
 * Maps the CheckForgotPasswordCodeMutation response data to and from JSON. Its one field is a
 * non-null Boolean that BooleanAdapter reads into a nullable local, which is checked when the Data
 * object is built. writeData is the write path used by toJson and emits the same single key.
 */
package app.graphql.adapter

import app.graphql.CheckForgotPasswordCodeMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CheckForgotPasswordCodeAdapter : Adapter<CheckForgotPasswordCodeMutation.Data> {
  private val fieldNames = listOf("checkForgotPasswordCode")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CheckForgotPasswordCodeMutation.Data {
    var checkForgotPasswordCode: Boolean? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> checkForgotPasswordCode = BooleanAdapter.fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // If checkForgotPasswordCode never appears, the local stays null and !! throws
    // NullPointerException rather than defaulting to false.
    return CheckForgotPasswordCodeMutation.Data(
        checkForgotPasswordCode = checkForgotPasswordCode!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CheckForgotPasswordCodeMutation.Data
  ) {
    writeData(writer, customScalarAdapters, value)
  }

  fun writeData(
    `writer`: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CheckForgotPasswordCodeMutation.Data,
  ) {
    `writer`.name("checkForgotPasswordCode")
    BooleanAdapter.toJson(`writer`, customScalarAdapters, `value`.checkForgotPasswordCode)
  }
}
