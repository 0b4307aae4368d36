/*
 * Converts the goal object of GetActiveValsaRioListQuery between JSON and its Kotlin class.
 * fromJson reads id, name and en_name by name lookup, and write emits them back in a fixed order.
 * toJson only delegates to write. Neither method opens or closes the JSON object, so a caller such
 * as an obj() wrapper must do that.
 */
package app.graphql.adapter

import app.graphql.GetActiveValsaRioListQuery
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

object CategorySummaryAdapter : Adapter<GetActiveValsaRioListQuery.Goal> {

    /**
     * Each name's position here is the number its when branch in fromJson tests, so reordering or
     * inserting a name means renumbering the branches too.
     */
    private val RESPONSE_NAMES = listOf(
        "id",
        "name",
        "en_name"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetActiveValsaRioListQuery.Goal {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id is the one required field: if the key never appears it stays null and `!!` throws
        // NullPointerException, while a missing name or en_name just becomes null.
        return GetActiveValsaRioListQuery.Goal(
            id = id!!,
            name = name,
            en_name = enName
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetActiveValsaRioListQuery.Goal
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetActiveValsaRioListQuery.Goal
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    }
}
