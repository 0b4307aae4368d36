/*
 * Reads and writes GetGoalContentsQuery.ValsaRio as JSON fields. fromJson stores each field that
 * selectName matches in a local, then builds the value; id and name are required. The
 * improvementAreas array is read element by element, using GoalsAdapter wrapped in obj().
 * writeValue writes the same eight keys in responseNames order, and the JSON key "en_name" maps to
 * the enName property. Neither method opens or closes the surrounding object, so the caller must
 * do that.
 */
package app.graphql.adapter

import app.graphql.GetGoalContentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CategoryDetailsAdapter : Adapter<GetGoalContentsQuery.ValsaRio> {
    /**
     * selectName returns a position in this list, and each branch of fromJson's when is keyed on
     * that position. Adding or reordering a name means the branch numbers must be changed to
     * match.
     */
    private val responseNames = listOf(
        "id",
        "name",
        "en_name",
        "shortDescription",
        "bannerImage",
        "premium",
        "featured",
        "improvementAreas"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetGoalContentsQuery.ValsaRio,
    ) = writeValue(writer, customScalarAdapters, value)

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetGoalContentsQuery.ValsaRio {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        var shortDescription: String? = null
        var bannerImage: String? = null
        var premium: Boolean? = null
        var featured: Boolean? = null
        var improvementAreas: List<GetGoalContentsQuery.ImprovementArea>? = null
        // The loop runs until selectName returns no index from responseNames; the else branch then
        // breaks, and the collected values are used.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> bannerImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> featured = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // obj() opens and closes each element object around GoalsAdapter, list() reads the
                // JSON array, and nullable() lets the whole field be null. The elements themselves
                // are read as non-null here.
                7 -> improvementAreas =
                    GoalsAdapter.obj().list().nullable()
                        .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // id and name use !!, so a response in which either key never appeared throws
        // NullPointerException here. The other six fields pass through as possibly null; for
        // example, {"id":"1","name":"X"} yields a value with only those two set.
        return GetGoalContentsQuery.ValsaRio(
            id = id!!,
            name = name!!,
            enName = enName,
            shortDescription = shortDescription,
            bannerImage = bannerImage,
            premium = premium,
            featured = featured,
            improvementAreas = improvementAreas,
        )
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetGoalContentsQuery.ValsaRio,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.enName)

        writer.name("shortDescription")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)

        writer.name("bannerImage")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImage)

        writer.name("premium")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)

        writer.name("featured")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.featured)

        writer.name("improvementAreas")
        GoalsAdapter.obj().nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.improvementAreas)

    }
}
