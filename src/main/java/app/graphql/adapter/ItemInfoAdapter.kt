/*
 * Turns a goal entry of the goals query into a Goal model and back. The entry has a required id,
 * optional name, image and en_name strings, and a type decoded into GoalType by IdStringAdapter.
 * The read loop collects the fields in any order, and the object is built once the reader reports
 * no further listed key.
 */
package app.graphql.adapter

import app.adapter.IdStringAdapter
import app.graphql.GetGoalsQuery
import app.model.GoalType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ItemInfoAdapter : Adapter<GetGoalsQuery.Goal> {
    /**
     * The JSON key en_name maps to the Kotlin property enName, and toJson writes the same
     * snake_case key back.
     */
    private val RESPONSE_KEYS: List<String> = listOf("id", "name", "image", "en_name", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGoalsQuery.Goal {
        var id: String? = null
        var name: String? = null
        var image: String? = null
        var enName: String? = null
        var type: GoalType? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // id uses the non-null StringAdapter, so a JSON null here fails while parsing
                // instead of producing a null id.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> type =
                    IdStringAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> {
                    // id!! throws a NullPointerException when the response had no id key at all,
                    // because the variable then keeps its initial null.
                    return GetGoalsQuery.Goal(
                        id = id!!,
                        name = name,
                        image = image,
                        enName = enName,
                        type = type
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGoalsQuery.Goal) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("image")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.enName)
        writer.name("type")
        IdStringAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
    }
}
