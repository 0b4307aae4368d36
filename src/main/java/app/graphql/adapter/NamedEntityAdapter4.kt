package app.graphql.adapter

import app.graphql.GetMyDaySuggestionsQuery
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

object NamedEntityAdapter4: Adapter<GetMyDaySuggestionsQuery.Goal> {
    private val fieldNames = listOf("id", "name", "en_name")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMyDaySuggestionsQuery.Goal {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        while (true) {
            // Positions 0..2 follow fieldNames, and anything else ends the object.
            when (reader.selectName(fieldNames)) {
                // id is read with the non-null adapter, unlike name and en_name.
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> enName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the response has no id key, id stays null and the !! throws a NullPointerException
        // instead of building a Goal without an id.
        return GetMyDaySuggestionsQuery.Goal(id!!, name, enName)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMyDaySuggestionsQuery.Goal
    ) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("en_name")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.enName)
    }
}
