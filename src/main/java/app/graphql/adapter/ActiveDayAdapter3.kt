/*
 * Converts the extendChallenge result object between JSON and
 * ExtendChallengeMutation.ExtendChallenge, where id, activeDay and challengeDays may all be null.
 * fromJson reads the keys in any order into locals and builds the object once the reader stops
 * yielding wanted names. toJson writes the three keys back in a fixed order.
 */
package app.graphql.adapter

import app.graphql.ExtendChallengeMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ActiveDayAdapter3 : Adapter<ExtendChallengeMutation.ExtendChallenge> {
    /**
     * Each name's position in this list is the index matched in the when below, so reordering the
     * list without renumbering the branches would put values in the wrong fields.
     */
    private val RESPONSE_NAMES = listOf("id", "activeDay", "challengeDays")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ExtendChallengeMutation.ExtendChallenge {
        var id: String? = null
        var activeDay: Int? = null
        var challengeDays: Int? = null
        // A missing key leaves its local null, and a repeated key overwrites the earlier value, so
        // the last occurrence wins.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> activeDay = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> challengeDays = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ExtendChallengeMutation.ExtendChallenge(id, activeDay, challengeDays)
    }
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ExtendChallengeMutation.ExtendChallenge
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("activeDay")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.activeDay)
        writer.name("challengeDays")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.challengeDays)
    }
}
