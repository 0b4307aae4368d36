/*
 * Reads and writes one goal of GetMyDaySuggestionsQuery with the fields id, name and en_name.
 * Parsing fills locals in arrival order and builds Goal once the loop stops. The id is required,
 * while both names may be null. Writing emits the three fields in list order.
 */
package app.graphql.adapter

import app.graphql.GetMyDaySuggestionsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NamedEntityAdapter4: Adapter<GetMyDaySuggestionsQuery.Goal> {
    /**
     * Index 2, "en_name", is stored in the local enName when reading but taken from the property
     * en_name when writing.
     */
    private val fieldNames = listOf("id", "name", "en_name")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMyDaySuggestionsQuery.Goal {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id!! throws NullPointerException if the response had no id, while a missing name or
        // en_name simply stays null.
        return GetMyDaySuggestionsQuery.Goal(id!!, name, enName)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMyDaySuggestionsQuery.Goal
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    }
}
