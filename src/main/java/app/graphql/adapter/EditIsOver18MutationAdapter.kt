/*
 * Emits the mutation's over18 flag as a boolean variable and rejects any attempt to read one back.
 */
package app.graphql.adapter

import app.graphql.EditIsOver18Mutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of EditIsOver18Mutation; variables are never read back.
 */
object EditIsOver18MutationAdapter : Adapter<EditIsOver18Mutation> {
  /**
   * Fails on every call and consumes no JSON from the reader.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditIsOver18Mutation =
      throw IllegalStateException("Input type used in output position")

  /**
   * The key over18 matches the property name, and BooleanAdapter writes true or false, for example
   * "over18": true.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditIsOver18Mutation) {
    writer.name("over18")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.over18)
  }
}
