/*
 * Translates a SuggestedProgram of SuggestedProgramsQuery to and from JSON. Every scalar field is
 * read with a nullable adapter and no field is forced with !!. So an object that lacks any of the
 * nine names still produces a SuggestedProgram, with nulls in those places. fromJson fills local
 * variables as names arrive and builds the model after the loop. toJson writes the nine names in
 * the order of RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.graphql.SuggestedProgramsQuery
import app.graphql.SuggestedProgramsQuery.SuggestedProgram
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads one SuggestedProgram. Schedules are delegated to ValsaRioWrapperAdapter.
 */
object ProgramSummaryAdapter2 : Adapter<SuggestedProgramsQuery.SuggestedProgram> {

    /**
     * Positions in this list are the indices 0..8 matched in fromJson, and toJson emits the names
     * in the same order.
     */
    val RESPONSE_NAMES = listOf(
        "id",
        "name",
        "shortDescription",
        "en_name",
        "premium",
        "imageSmall",
        "featured",
        "isSeries",
        "programSchedules"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SuggestedProgram {
        var _id: String? = null
        var _name: String? = null
        var _shortDescription: String? = null
        var _enName: String? = null
        var _premium: Boolean? = null
        var _imageSmall: String? = null
        var _featured: Boolean? = null
        var _isSeries: Boolean? = null
        var _programSchedules: List<SuggestedProgramsQuery.ProgramSchedule>? = null
        loop@ while (true) {
            // Names may appear in any order. A repeated name overwrites the earlier value, and any
            // index outside 0..8 ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> _imageSmall = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> _featured = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> _isSeries = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // Each schedule is read as an object by the adapter exposed on
                // ValsaRioWrapperAdapter. The list as a whole may be null, but its entries are not
                // wrapped in nullable(), so the element type is a non-null ProgramSchedule.
                8 -> _programSchedules =
                    ValsaRioWrapperAdapter.adapter.obj().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // No field is required, so an empty JSON object yields a SuggestedProgram whose nine
        // properties are all null.
        return SuggestedProgram(
            _id,
            _name,
            _shortDescription,
            _enName,
            _premium,
            _imageSmall,
            _featured,
            _isSeries,
            _programSchedules
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SuggestedProgram
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("shortDescription")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
        // The enName property is written under the JSON name en_name, the same key that index 3
        // reads.
        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.enName)
        writer.name("premium")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
        writer.name("imageSmall")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageSmall)
        writer.name("featured")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.featured)
        writer.name("isSeries")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSeries)
        writer.name("programSchedules")
        // A null list is written as a JSON null. Otherwise each schedule is written as one object
        // through the adapter exposed on ValsaRioWrapperAdapter.
        ValsaRioWrapperAdapter.adapter.obj().nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.programSchedules)
    }
}
