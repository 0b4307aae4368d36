/*
 * Puts the mutation's isAgreementAccepted flag into the variables object as a JSON boolean, and
 * rejects every attempt to parse it back.
 */
package app.graphql.adapter

import app.graphql.EditAgreementMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of EditAgreementMutation; variables are never read back.
 */
object EditAgreementMutationAdapter : Adapter<EditAgreementMutation> {
  /**
   * Throws IllegalStateException on every call, because the mutation is only ever written out
   * here.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditAgreementMutation =
      throw IllegalStateException("Input type used in output position")

  /**
   * Writes the key and the Boolean with no surrounding braces, so the caller must already be
   * inside a JSON object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditAgreementMutation) {
    writer.name("isAgreementAccepted")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isAgreementAccepted)
  }
}
