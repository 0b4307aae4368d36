package app.graphql.adapter

import app.graphql.GetJourneyQuizQuery
import app.model.QuestionType
import app.adapter.SortKeyAdapter
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

/**
 * A Question object where the JSON key "question" fills questionText and "multiSelect" fills
 * isMultiSelect.
 */
internal object QuestionAdapter2 : Adapter<GetJourneyQuizQuery.Question> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetJourneyQuizQuery.Question) {
        writer.name("id")
        Adapters.i.toJson(writer, customScalarAdapters, value.id)
        writer.name("question")
        Adapters.i.toJson(writer, customScalarAdapters, value.questionText)
        writer.name("multiSelect")
        // multiSelect is the only field using Adapters.f, and the only one fromJson requires.
        Adapters.f.toJson(writer, customScalarAdapters, value.isMultiSelect)
        writer.name("type")
        // type is a QuestionType carried through SortKeyAdapter.
        Adapters.b(SortKeyAdapter).toJson(writer, customScalarAdapters, value.type)
        writer.name("media")
        Adapters.i.toJson(writer, customScalarAdapters, value.media)
        writer.name("answers")
        Adapters.b(Adapters.a(Adapters.b(Adapters.d(AnswerAdapter, false)))).toJson(writer, customScalarAdapters, value.answers)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetJourneyQuizQuery.Question {
        var id: String? = null
        var questionText: String? = null
        var multiSelect: Boolean? = null
        var type: QuestionType? = null
        var media: String? = null
        var answers: List<GetJourneyQuizQuery.Answer?>? = null

        loop@while (true) {
            // Branch 1 reads the "question" key and branch 2 reads "multiSelect", following the
            // order of RESPONSE_NAMES rather than the property names.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.i.fromJson(reader, customScalarAdapters)
                1 -> questionText = Adapters.i.fromJson(reader, customScalarAdapters)
                2 -> multiSelect = Adapters.f.fromJson(reader, customScalarAdapters)
                3 -> type = Adapters.b(SortKeyAdapter).fromJson(reader, customScalarAdapters)
                4 -> media = Adapters.i.fromJson(reader, customScalarAdapters)
                5 -> answers = Adapters.b(Adapters.a(Adapters.b(Adapters.d(AnswerAdapter, false)))).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // multiSelect!! throws NullPointerException if "multiSelect" is absent or null, while
        // every other field, id included, may stay null.
        return GetJourneyQuizQuery.Question(
                id = id,
                questionText = questionText,
                isMultiSelect = multiSelect!!,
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
