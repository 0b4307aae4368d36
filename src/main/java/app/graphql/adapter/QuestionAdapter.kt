/*
 * Maps a SurveyQuestion of the challenge survey query: an id, the question text, a singleSelection
 * flag and a list of answers handled by QuestionAnswerAdapter. fromJson collects whichever of the
 * four keys appear and builds the object without requiring any of them. toJson writes all four
 * keys in order, using JSON null for missing values.
 */
package app.graphql.adapter

import app.graphql.GetChallengeSurveyQuery.SurveyQuestion
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetChallengeSurveyQuery

object QuestionAdapter : Adapter<SurveyQuestion> {
    /**
     * A key's position in this list is its branch number in fromJson, so adding a key means adding
     * a matching case with the next index.
     */
    private val RESPONSE_NAMES = listOf("id", "question", "singleSelection", "answers")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SurveyQuestion {
        var id: String? = null
        var question: String? = null
        var singleSelection: Boolean? = null
        var answers: List<GetChallengeSurveyQuery.Answer?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> question = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> singleSelection = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // Example: "answers":[{"id":"a"},null] gives a two-element list whose second entry
                // is null, while "answers":null gives a null list.
                3 -> answers = QuestionAnswerAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The arguments are positional, so their order must follow SurveyQuestion's constructor,
        // and no field is checked for null.
        return SurveyQuestion(id, question, singleSelection, answers)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SurveyQuestion) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("question")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.question)
        writer.name("singleSelection")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.singleSelection)
        writer.name("answers")
        QuestionAnswerAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.answers)
    }
}
