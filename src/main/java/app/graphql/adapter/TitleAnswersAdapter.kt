package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

/**
 * Maps an AbandonmentPage to and from a JSON object with the keys title, answers and en_answers,
 * and toJson writes them in that order.
 */
internal object TitleAnswersAdapter : Adapter<GetActiveChallengeDetailQuery.AbandonmentPage> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetActiveChallengeDetailQuery.AbandonmentPage) {
        writer.name("title")
        Adapters.i.toJson(writer, customScalarAdapters, value.title)
        writer.name("answers")
        Adapters.b(Adapters.a(Adapters.i)).toJson(writer, customScalarAdapters, value.answers)
        writer.name("en_answers")
        Adapters.b(Adapters.a(Adapters.i)).toJson(writer, customScalarAdapters, value.enAnswers)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetActiveChallengeDetailQuery.AbandonmentPage {
        var title: String? = null
        var answers: List<String?>? = null
        var enAnswers: List<String?>? = null

        loop@while (true) {
            // Each branch number is the position of its key in RESPONSE_NAMES, so reordering that
            // list without renumbering these branches would put values in the wrong fields.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> title = Adapters.i.fromJson(reader, customScalarAdapters)
                1 -> answers = Adapters.b(Adapters.a(Adapters.i)).fromJson(reader, customScalarAdapters)
                2 -> enAnswers = Adapters.b(Adapters.a(Adapters.i)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A key that never appeared leaves its field null, since none is required here.
        return GetActiveChallengeDetailQuery.AbandonmentPage(
                title = title,
                answers = answers,
                enAnswers = enAnswers
        )
    }

    private val RESPONSE_NAMES = listOf(
            "title",
            "answers",
            "en_answers"
    )
}
