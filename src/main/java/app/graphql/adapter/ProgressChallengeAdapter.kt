/*
 * Converts the data root of ProgressChallengeAbandonMutation, whose single nullable
 * progressChallenge object is handled by ChallengeDaysAdapter. fromJson loops until the reader
 * reports no more names and returns Data holding either the object or null. toJson writes the one
 * key back through the same wrapped adapter.
 */
package app.graphql.adapter

import app.graphql.ProgressChallengeAbandonMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ProgressChallengeAdapter : Adapter<ProgressChallengeAbandonMutation.Data> {
    override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): ProgressChallengeAbandonMutation.Data {
      var progressChallenge: ProgressChallengeAbandonMutation.ProgressChallenge? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          // obj() enters and leaves the nested object, and nullable() turns a JSON null into a
          // null field instead of an error; an absent key also leaves the field null.
          0 -> progressChallenge =
              ChallengeDaysAdapter.obj().nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      return ProgressChallengeAbandonMutation.Data(
        progressChallenge = progressChallenge
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProgressChallengeAbandonMutation.Data
    ) {
      writer.name("progressChallenge")
      ChallengeDaysAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.progressChallenge)
    }

	private val RESPONSE_KEYS = listOf("progressChallenge")
}
