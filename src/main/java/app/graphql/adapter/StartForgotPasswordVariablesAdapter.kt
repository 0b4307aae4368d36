/*
 * Writes the email variable of the mutation as its only string field. Reading the mutation from
 * JSON throws.
 */
package app.graphql.adapter

import app.graphql.StartForgotPasswordMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of StartForgotPasswordMutation; variables are never read back.
 */
object StartForgotPasswordVariablesAdapter : Adapter<StartForgotPasswordMutation> {
  /**
   * Never returns a value; every call throws and the reader stays untouched.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartForgotPasswordMutation =
      throw IllegalStateException("Input type used in output position")

  /**
   * Adds "email" with the given string to an object the caller has already started. This method
   * writes no braces.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartForgotPasswordMutation) {
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
  }
}
