/*
 * Reads and writes a survey question of the passive challenge detail query; its one field is an
 * optional string, id.
 */
package app.graphql.adapter

import app.graphql.PassiveChallengeDetailQuery.SurveyQuestion
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdDataAdapter : Adapter<SurveyQuestion> {
    private val RESPONSE_NAMES = listOf("id")

    @Suppress("DUPLICATE_LABEL_IN_WHEN")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SurveyQuestion {
        var id: String? = null
        // The loop runs until selectName reports no further recognised field. A response without
        // "id", or with "id": null, gives a question whose id is null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SurveyQuestion(
            id = id
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SurveyQuestion) {
        // The key is always written, as JSON null when id is null, so the output never leaves it
        // out.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

}
