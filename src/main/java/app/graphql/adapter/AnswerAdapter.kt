/*
 * Reads and writes a quiz Answer whose id and answer text are both nullable. fromJson fills locals
 * as field names appear, and toJson emits them in list order. The object braces come from an obj()
 * wrapper at the call site.
 */
package app.graphql.adapter

import app.graphql.GetJourneyQuizQuery.Answer
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AnswerAdapter: Adapter<Answer> {
    private val RESPONSE_NAMES =listOf("id", "answer")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Answer {
        var id: String? = null
        var answer: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> answer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Neither field is required, so an object with neither key yields Answer(null, null)
        // instead of throwing.
        return Answer(id, answer)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Answer) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("answer")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.answer)
    }
}
