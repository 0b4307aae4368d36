/*
 * Maps GetProgramProgressQuery.Program to and from JSON, with four nullable strings and a nullable
 * Int, "totalDays". fromJson keeps a local per field, sets it when selectName matches the key, and
 * builds the Program once no further name matches, so no key is required. writeValue writes all
 * five keys in responseNames order, with null values as JSON null.
 */
package app.graphql.adapter

import app.graphql.GetProgramProgressQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TripSummaryAdapter : Adapter<GetProgramProgressQuery.Program> {
    /**
     * The trailing comma after "imageSmall" is only Kotlin syntax. The list holds five names, and
     * their positions 0 to 4 match the when branches in fromJson.
     */
    private val responseNames = listOf(
        "id",
        "name",
        "en_name",
        "totalDays",
        "imageSmall",
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetProgramProgressQuery.Program,
    ) = writeValue(writer, customScalarAdapters, value)

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetProgramProgressQuery.Program {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        var totalDays: Int? = null
        var imageSmall: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // totalDays is read as an Int through NullableIntAdapter. For example,
                // {"totalDays":21} gives 21, and JSON null leaves it null.
                3 -> totalDays = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> imageSmall = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing key leaves its field null. For example, {"id":"p1","name":"Calm"} gives a
        // Program with en_name, totalDays and imageSmall all null.
        return GetProgramProgressQuery.Program(
            id = id,
            name = name,
            en_name = enName,
            totalDays = totalDays,
            imageSmall = imageSmall,
        )
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetProgramProgressQuery.Program,
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
        writer.name("totalDays")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalDays)
        writer.name("imageSmall")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageSmall)
    }
}
