/*
 * Converts a goal of the suggested ValsaRio list query to and from JSON. The JSON keys id, name
 * and en_name map to the Kotlin properties goalId, goalName and en_name, and both methods must
 * keep that pairing in step. id is required; the two names are optional.
 */
package app.graphql.adapter

import app.graphql.SuggestedValsaRioListQuery.Goal
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdNameDataAdapter : Adapter<Goal> {
    private val RESPONSE_NAMES = listOf("id", "name", "en_name")

    @Suppress("DUPLICATE_LABEL_IN_WHEN")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Goal {
        // The local names follow the Kotlin properties, not the JSON keys listed in
        // RESPONSE_NAMES.
        var goalId: String? = null
        var goalName: String? = null
        var enName: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> goalId = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> goalName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // goalId!! throws a NullPointerException when no "id" field was read, so every goal in the
        // input must carry one.
        return Goal(
            goalId = goalId!!,
            goalName = goalName,
            en_name = enName
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Goal) {
        // The JSON keys are written back, not the property names, so fromJson can read this output
        // again and get the same values.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.goalId)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.goalName)
        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    }

}
