/*
 * Converts the result of an onboarding-quiz mutation, a single nullable submitOnboardSurvey flag,
 * between JSON and SubmitOnboardQuizMutation.QuizData.
 */
package app.graphql.adapter

import app.graphql.SubmitOnboardQuizMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SubmitOnboardSurveyDataAdapter : Adapter<SubmitOnboardQuizMutation.QuizData> {
    private val RESPONSE_NAMES = listOf("submitOnboardSurvey")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SubmitOnboardQuizMutation.QuizData {
        // Kept as Boolean?, so a missing or null flag stays null rather than being treated as
        // false.
        var submitOnboardSurvey: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Only index 0 is handled. Any other selectName result ends the loop, and the
                // QuizData is built from what was read.
                0 -> submitOnboardSurvey = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return SubmitOnboardQuizMutation.QuizData(
            submitOnboardSurvey = submitOnboardSurvey,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SubmitOnboardQuizMutation.QuizData,
    ) {
        // Written as a bare pair; the caller opens and closes the surrounding object.
        writer.name("submitOnboardSurvey")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.submitOnboardSurvey)
    }
}
