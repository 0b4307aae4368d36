/*
 * Reads and writes the active challenge detail's goal summary, made of a required id plus optional
 * en_name and name. fromJson gathers the keys into locals, and toJson writes them in
 * RESPONSE_NAMES order.
 */
package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GoalSummaryAdapter : Adapter<GetActiveChallengeDetailQuery.Goal2> {
    /**
     * selectName's result indexes this list, so reordering it means reordering the when branches
     * as well.
     */
    private val RESPONSE_NAMES = listOf("id", "en_name", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetActiveChallengeDetailQuery.Goal2 {
        var id: String? = null
        var en_name: String? = null
        var name: String? = null
        // The break inside when exits this while loop once selectName yields something other than
        // 0, 1 or 2.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> en_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For example, {"id":"g1","name":"Run"} gives Goal2(id="g1", en_name=null, name="Run"),
        // while a missing id throws at !!.
        return GetActiveChallengeDetailQuery.Goal2(id = id!!, en_name = en_name, name = name)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetActiveChallengeDetailQuery.Goal2) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("en_name")
        // A null en_name is written as JSON null rather than skipped.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
