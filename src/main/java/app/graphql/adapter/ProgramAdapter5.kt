/*
 * Converts a task group of the program-detail query between JSON and
 * GetProgramDetailQuery.TaskGroup. Three string fields go through NullableStringAdapter.
 * miniChallenges goes through BannerImageAdapter, wrapped as an object, made nullable, put in a
 * list and made nullable again. fromJson and toJson use the same wrapper chain, so the list and
 * each element may be null in either direction. Every field is optional, so an empty object yields
 * a TaskGroup of four nulls.
 */
package app.graphql.adapter

import app.graphql.GetProgramDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProgramAdapter5 : Adapter<GetProgramDetailQuery.TaskGroup> {

    private val RESPONSE_NAMES = listOf("id", "name", "description", "miniChallenges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProgramDetailQuery.TaskGroup {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var miniChallenges: List<GetProgramDetailQuery.ValsaRio?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // With the outer nullable, "miniChallenges": null gives null; with the inner one,
                // [null, {...}] gives a two-element list whose first entry is null.
                3 -> miniChallenges = BannerImageAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetProgramDetailQuery.TaskGroup(id, name, description, miniChallenges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProgramDetailQuery.TaskGroup) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

        writer.name("miniChallenges")
        // The key order of the output is fixed by these calls, not by the order in which keys
        // arrived.
        BannerImageAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.miniChallenges)
    }
}
