/*
 * Serializes the variables of CheckForgotPasswordCodeMutation as email and code fields, and
 * rejects any attempt to read them back from JSON.
 */
package app.graphql.adapter

import app.graphql.CheckForgotPasswordCodeMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object EmailCodeAdapter : Adapter<CheckForgotPasswordCodeMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CheckForgotPasswordCodeMutation {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CheckForgotPasswordCodeMutation
  ) {
    // Both fields go through the non-null StringAdapter and are written unconditionally, so each
    // call emits exactly two name/value pairs.
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
  }
}
