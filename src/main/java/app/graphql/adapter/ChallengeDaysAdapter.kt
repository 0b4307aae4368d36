/*
 * Converts the progressChallenge object of the abandon mutation between JSON and
 * ProgressChallenge. fromJson reads the fields by name, and toJson hands off to writeValue. Both
 * fields are nullable, so a missing or null id or challengeDays stays null instead of failing the
 * read.
 */
package app.graphql.adapter

import app.graphql.ProgressChallengeAbandonMutation.ProgressChallenge
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object ChallengeDaysAdapter : Adapter<ProgressChallenge> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "challengeDays"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ProgressChallenge {
        var id: String? = null
        var challengeDays: Int? = null


        // Each pass reads one listed field, and selectName gives its index in RESPONSE_NAMES. Any
        // other result ends the loop, so id and challengeDays may arrive in either order.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                1 -> challengeDays = IntAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return ProgressChallenge(
            id = id,
            challengeDays = challengeDays
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProgressChallenge
    ) {
        writeValue(writer,
            customScalarAdapters, value)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProgressChallenge
    ) {
        // Writes only name-value pairs and never opens an object, so the caller must already have
        // begun one. Keys follow the RESPONSE_NAMES order, and nulls are written as JSON null.
        writer.name("id")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.id)
        writer.name("challengeDays")
        IntAdapter.nullable().toJson(writer, customScalarAdapters, value.challengeDays)
    }
}
