/*
 * Reads and writes the ProgressChallenge result of the challenge-progress mutation. fromJson
 * matches each key against RESPONSE_NAMES, stores the value in a nullable local, and stops when
 * selectName returns an index outside the list. toJson emits __typename, id and challengeDays in
 * that order.
 */
package app.graphql.adapter

import app.graphql.ProgressChallengeMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChallengeDaysAdapter2 : Adapter<ProgressChallengeMutation.ProgressChallenge> {

    private val RESPONSE_NAMES = listOf("__typename", "id", "challengeDays")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressChallengeMutation.ProgressChallenge {

        var typename: String? = null
        var id: String? = null
        var challengeDays: Int? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // __typename is read with StringAdapter rather than the nullable form and is then
                // forced with !! at construction, so it is the one required key; id and
                // challengeDays stay null when missing.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> challengeDays = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Example: {"__typename":"Challenge","challengeDays":3} yields id = null and challengeDays
        // = 3, while an object without __typename throws NullPointerException here.
        return ProgressChallengeMutation.ProgressChallenge(typename!!, id, challengeDays)
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressChallengeMutation.ProgressChallenge) {

        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("challengeDays")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.challengeDays)
    }
}
