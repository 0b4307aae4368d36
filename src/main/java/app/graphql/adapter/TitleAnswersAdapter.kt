/*
 * Handles the AbandonmentPage object of the active challenge detail query: an optional title and
 * two optional lists of optional strings, answers and en_answers. fromJson reads the lists with
 * NullableStringAdapter, while toJson writes them with NullableAnyAdapter, both wrapped in
 * list().nullable().
 */
package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAnyAdapter

internal object TitleAnswersAdapter : Adapter<GetActiveChallengeDetailQuery.AbandonmentPage> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetActiveChallengeDetailQuery.AbandonmentPage) {
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("answers")
        // list() writes the array and nullable() a null array; each element goes through
        // NullableAnyAdapter, which accepts null entries.
        NullableAnyAdapter.list().nullable().toJson(writer, customScalarAdapters, value.answers)
        writer.name("en_answers")
        NullableAnyAdapter.list().nullable().toJson(writer, customScalarAdapters, value.en_answers)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetActiveChallengeDetailQuery.AbandonmentPage {
        var title: String? = null
        // List<String?> keeps single null entries, so ["a", null] becomes a two-item list.
        var answers: List<String?>? = null
        var enAnswers: List<String?>? = null

        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Nullable inside and out: a JSON null for the whole array leaves answers null,
                // and a null element stays a null item.
                1 -> answers = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                2 -> enAnswers = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // No field is required, so an empty JSON object gives a page with all three values null.
        return GetActiveChallengeDetailQuery.AbandonmentPage(
                title = title,
                answers = answers,
                en_answers = enAnswers
        )
    }

    private val RESPONSE_NAMES = listOf(
            "title",
            "answers",
            "en_answers"
    )
}
