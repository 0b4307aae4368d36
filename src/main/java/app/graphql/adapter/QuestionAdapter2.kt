/*
 * Converts a quiz Question of the journey quiz query to and from JSON. Most keys are optional;
 * multiSelect is the exception and must be present on read. SortKeyAdapter turns the type key into
 * a QuestionType, and answers is a list of objects handled by AnswerAdapter. toJson writes names
 * and values only and relies on the caller for the object's brackets.
 */
package app.graphql.adapter

import app.graphql.GetJourneyQuizQuery
import app.model.QuestionType
import app.adapter.SortKeyAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object QuestionAdapter2 : Adapter<GetJourneyQuizQuery.Question> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetJourneyQuizQuery.Question) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("question")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.question)
        writer.name("multiSelect")
        // BooleanAdapter has no null case, so multiSelect is always written as true or false.
        BooleanAdapter.toJson(writer, customScalarAdapters, value.multiSelect)
        writer.name("type")
        // SortKeyAdapter is wrapped in nullable() so a null type is written as JSON null rather
        // than passed to it.
        SortKeyAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
        writer.name("media")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.media)
        writer.name("answers")
        AnswerAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.answers)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetJourneyQuizQuery.Question {
        var id: String? = null
        // Named questionText to keep it apart from the question key; it feeds the question
        // parameter.
        var questionText: String? = null
        var multiSelect: Boolean? = null
        var type: QuestionType? = null
        var media: String? = null
        var answers: List<GetJourneyQuizQuery.Answer>? = null

        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> questionText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Read with the non-null BooleanAdapter, so the value must be a JSON boolean.
                2 -> multiSelect = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> type = SortKeyAdapter.nullable().fromJson(reader, customScalarAdapters)
                4 -> media = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> answers = AnswerAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // multiSelect!! throws when the key was absent; every other field accepts null.
        return GetJourneyQuizQuery.Question(
                id = id,
                question = questionText,
                multiSelect = multiSelect!!,
                type = type,
                media = media,
                answers = answers
        )
    }

    private val RESPONSE_NAMES = listOf(
            "id",
            "question",
            "multiSelect",
            "type",
            "media",
            "answers"
    )
}
