/*
 * Serializes the answers variable as a JSON array of strings, the only field of the mutation's
 * variables. The read direction always throws.
 */
package app.graphql.adapter

import app.graphql.SubmitOnboardQuizMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of SubmitOnboardQuizMutation; variables are never read back.
 */
object SubmitOnboardQuizInputAdapter : Adapter<SubmitOnboardQuizMutation> {
  /**
   * Always throws IllegalStateException without reading anything.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitOnboardQuizMutation =
      throw IllegalStateException("Input type used in output position")

  /**
   * StringAdapter.list() writes a JSON array with one string per element, in list order. An empty
   * list becomes []. Only the name and the array are written; the caller opens the enclosing
   * object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitOnboardQuizMutation) {
    writer.name("answers")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.answers)
  }
}
