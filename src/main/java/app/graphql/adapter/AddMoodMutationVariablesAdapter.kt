/*
 * Writes the moodType variable of AddMoodMutation as a string. Parsing throws, since variables are
 * only sent and never received.
 */
package app.graphql.adapter

import app.graphql.AddMoodMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of AddMoodMutation; variables are never read back.
 */
object AddMoodMutationVariablesAdapter : Adapter<AddMoodMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddMoodMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddMoodMutation) {
    writer.name("moodType")
    // The mood goes out as the string in its label property, not as the Kotlin constant name.
    writer.value(value.moodType.label)
  }
}
