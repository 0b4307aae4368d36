/*
 * Writes the promo code as the mutation's single string variable. The read side is refused.
 */
package app.graphql.adapter

import app.graphql.UsePromoCodeMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of UsePromoCodeMutation; variables are never read back.
 */
object UsePromoCodeMutationVariablesAdapter : Adapter<UsePromoCodeMutation> {
  /**
   * Always throws, leaving the reader untouched.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsePromoCodeMutation =
      throw IllegalStateException("Input type used in output position")

  /**
   * Adds the pair "code" to an object the caller has opened. This method writes no braces.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UsePromoCodeMutation) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
  }
}
