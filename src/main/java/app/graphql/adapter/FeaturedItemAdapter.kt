/*
 * Converts a program summary of seven nullable fields between JSON and
 * GetGoalContentsQuery.Program. fromJson loops over the keys, matches each against RESPONSE_NAMES
 * by index and stores it in a local, then constructs the Program once the loop ends. toJson writes
 * the fields back in the same order. Every field is optional, so an empty object yields a Program
 * with all fields null.
 */
package app.graphql.adapter

import app.graphql.GetGoalContentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeaturedItemAdapter : Adapter<GetGoalContentsQuery.Program> {
    /**
     * The JSON key en_name differs from the Kotlin property enName. This list holds the wire
     * names, so it must keep the underscore.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "en_name", "shortDescription", "image", "premium", "featured")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetGoalContentsQuery.Program {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        var shortDescription: String? = null
        var image: String? = null
        // premium and featured stay Boolean?, so a missing or null flag is kept as null rather
        // than becoming false.
        var premium: Boolean? = null
        var featured: Boolean? = null

        while (true) {
            // Each when branch number matches a position in RESPONSE_NAMES; for example, 5 is
            // premium and 6 is featured. A result outside 0..6 stops the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> featured = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetGoalContentsQuery.Program(
            id = id,
            name = name,
            enName = enName,
            shortDescription = shortDescription,
            image = image,
            premium = premium,
            featured = featured,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetGoalContentsQuery.Program,
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

        // Written under the wire name en_name from the enName property, matching the name read at
        // index 2.
        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.enName)

        writer.name("shortDescription")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)

        writer.name("image")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)

        writer.name("premium")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)

        writer.name("featured")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.featured)
    }
}
