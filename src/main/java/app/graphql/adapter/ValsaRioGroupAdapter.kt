/*
 * Reads and writes one task group of GetSerialProgramDetailQuery, which holds an id, a name, a
 * description and a list of nested challenge summaries. fromJson fills locals as the names arrive
 * and builds TaskGroup once the loop stops. toJson writes the four fields in fieldNames order.
 * Every field can be null, so a missing one does not fail parsing.
 */
package app.graphql.adapter

import app.graphql.GetSerialProgramDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list

object ValsaRioGroupAdapter: Adapter<GetSerialProgramDetailQuery.TaskGroup> {
    /**
     * Each position matches a when branch; index 3, "miniChallenges", is the only one read as a
     * list of objects.
     */
    private val fieldNames = listOf("id", "name", "description", "miniChallenges")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetSerialProgramDetailQuery.TaskGroup {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var miniChallenges: List<GetSerialProgramDetailQuery.ValsaRio1>? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The list may be null, but every element is a non-null ValsaRio1 object parsed by
                // ChallengeSummaryAdapter2.
                3 -> miniChallenges = ChallengeSummaryAdapter2.obj().list().nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return GetSerialProgramDetailQuery.TaskGroup(id, name, description, miniChallenges)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSerialProgramDetailQuery.TaskGroup
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("miniChallenges")
        // Writing uses the same adapter chain as reading, so a null list is written back as null.
        ChallengeSummaryAdapter2.obj().list().nullable().toJson(writer, customScalarAdapters, value.miniChallenges)
    }
}
