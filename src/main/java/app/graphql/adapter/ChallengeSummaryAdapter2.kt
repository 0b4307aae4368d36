/*
 * Reads and writes the ValsaRio1 object of the serial program detail query, imported here as
 * TaskGroupValsaRio. fromJson collects four fields in whatever order they arrive and then builds
 * the object. id and name are required, while shortDescription and bannerImage may be null.
 * writeValue writes all four keys in list order.
 */
package app.graphql.adapter

import app.graphql.GetSerialProgramDetailQuery.ValsaRio1 as TaskGroupValsaRio
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object ChallengeSummaryAdapter2 : Adapter<TaskGroupValsaRio> {
    /**
     * The list positions choose the when branches below: index 0 stores id and index 3 stores
     * bannerImage. Reordering the list without the branches would send values into the wrong
     * variables.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name",
        "shortDescription",
        "bannerImage"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            TaskGroupValsaRio {
        var id: String? = null
        var name: String? = null
        var shortDescription: String? = null
        var bannerImage: String? = null


        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // id and name use the non-null StringAdapter, so a JSON null here makes the read
                // fail instead of storing null.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> shortDescription =
                    StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                3 -> bannerImage =
                    StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The !! turns a required field that never appeared into a NullPointerException. For
        // example, a response holding only name and bannerImage fails at id.
        return TaskGroupValsaRio(
            id = id!!,
            name = name!!,
            shortDescription = shortDescription,
            bannerImage = bannerImage
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TaskGroupValsaRio
    ) {
        writeValue(writer,
            customScalarAdapters, value)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TaskGroupValsaRio
    ) {
        // The nullable adapters write null for absent optional texts, so all four keys are always
        // present in the output.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("shortDescription")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.shortDescription)
        writer.name("bannerImage")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.bannerImage)
    }
}
