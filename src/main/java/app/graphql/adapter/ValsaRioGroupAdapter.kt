package app.graphql.adapter

import app.graphql.GetSerialProgramDetailQuery
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

object ValsaRioGroupAdapter: Adapter<GetSerialProgramDetailQuery.TaskGroup> {
    /**
     * The index returned by selectName picks the branch, so this list's order must stay aligned
     * with the when below.
     */
    private val fieldNames = listOf("id", "name", "description", "miniChallenges")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetSerialProgramDetailQuery.TaskGroup {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var miniChallenges: List<GetSerialProgramDetailQuery.ChallengeSummary?>? = null
        while (true) {
            // A key that does not match ends the loop, and every field not yet seen stays null.
            when (reader.selectName(fieldNames)) {
                0 -> id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // miniChallenges may be null, and each entry in it may be null. Entries are parsed
                // by ChallengeSummaryAdapter2.
                3 -> miniChallenges = Adapters.nullable(
                    Adapters.list(
                        Adapters.nullable(
                            Adapters.obj(ChallengeSummaryAdapter2)
                        )
                    )
                ).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // No field is required, so an empty object yields a TaskGroup with all fields null.
        return GetSerialProgramDetailQuery.TaskGroup(id, name, description, miniChallenges)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSerialProgramDetailQuery.TaskGroup
    ) {
        writer.name("id")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("description")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("miniChallenges")
        Adapters.nullable(
            Adapters.list(
                Adapters.nullable(
                    Adapters.obj(ChallengeSummaryAdapter2)
                )
            )
        ).toJson(writer, customScalarAdapters, value.miniChallenges)
    }
}
