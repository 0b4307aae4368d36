/*
 * Reads and writes a Goal2 from the goal challenge contents query: a required id plus optional
 * name and en_name. fromJson scans fields by name and stops when the reader returns an index
 * outside the list. toJson writes all three keys, emitting JSON null for absent text.
 */
package app.graphql.adapter

import app.graphql.GetGoalChallengeContentsQuery.Goal2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NamedItemAdapter6 : Adapter<Goal2> {
    private val RESPONSE_NAMES = listOf("id", "name", "en_name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Goal2 {
        var id: String? = null
        var name: String? = null
        var enName: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // id uses the non-null StringAdapter while the text fields use the nullable one,
                // matching the id that the constructor call below requires.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Example: {"name":"Sleep"} leaves id null, so id!! throws NullPointerException, while
        // {"id":"g1"} gives a Goal2 whose name and en_name are null.
        return Goal2(
            id = id!!,
            name = name,
            en_name = enName
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Goal2) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    }
}
