/*
 * Reads and writes one article of GetArticleListQuery, including its nested list of goals.
 * fromJson keeps one local per field, fills each as its name arrives and passes them positionally
 * to GetArticleList. toJson writes the same seven fields in fieldNames order. All fields are
 * nullable, so an absent field yields null rather than an error.
 */
package app.graphql.adapter

import app.graphql.GetArticleListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list

object ProfileItemAdapter: Adapter<GetArticleListQuery.GetArticleList> {
    /**
     * Each name's index is its branch number in fromJson; "goals" at index 6 is the one read with
     * IdNameLocalizedAdapter, so this list and the branches must change together.
     */
    private val fieldNames = listOf("id", "name", "en_name", "image", "time", "premium", "goals")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetArticleListQuery.GetArticleList {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        var image: String? = null
        var time: String? = null
        var premium: Boolean? = null
        var goals: List<GetArticleListQuery.Goal>? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // premium is a nullable boolean, so three states reach the model: true, false, or
                // null when the field is absent or null in the JSON.
                5 -> premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // The goals list itself may be null, but its elements may not: each is an object
                // parsed by IdNameLocalizedAdapter inside its own begin/end pair.
                6 -> goals = IdNameLocalizedAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return GetArticleListQuery.GetArticleList(id, name, enName, image, time, premium, goals)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetArticleListQuery.GetArticleList
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("en_name")
        // The JSON name en_name maps to the property en_name here but to the local enName when
        // reading.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
        writer.name("image")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
        writer.name("time")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.time)
        writer.name("premium")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
        writer.name("goals")
        IdNameLocalizedAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.goals)
    }
}
