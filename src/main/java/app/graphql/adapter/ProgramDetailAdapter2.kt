/*
 * Serializes and parses the ValsaRio object of the goal challenge contents query. toJson writes
 * all eight keys in a fixed order, and fromJson reads them in whatever order the JSON gives.
 * Strings and booleans go through the plain and nullable scalar adapters, while improvementAreas
 * is a list of objects handed to GoalListAdapter. fromJson gathers values into locals and builds
 * the ValsaRio only after the loop, which is where the two required fields are checked.
 */
package app.graphql.adapter

import app.graphql.GetGoalChallengeContentsQuery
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

/**
 * A ValsaRio object with eight keys, where id and name are required on read and the rest may
 * be absent.
 */
internal object ProgramDetailAdapter2 : Adapter<GetGoalChallengeContentsQuery.ValsaRio> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGoalChallengeContentsQuery.ValsaRio) {
        writer.name("id")
        // The non-null StringAdapter is used for id and name because these two fields are non-null
        // in ValsaRio.
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
        writer.name("shortDescription")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
        writer.name("bannerImage")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImage)
        writer.name("premium")
        // NullableBooleanAdapter lets premium and featured be written as JSON null.
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
        writer.name("featured")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.featured)
        writer.name("improvementAreas")
        // obj() handles each element as a JSON object, list() handles the array, and nullable()
        // handles a null array; the elements themselves are not nullable here.
        GoalListAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.improvementAreas)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGoalChallengeContentsQuery.ValsaRio {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        var shortDescription: String? = null
        var bannerImage: String? = null
        var premium: Boolean? = null
        var featured: Boolean? = null
        // Null both when the key is missing and when the JSON holds null, and the result cannot
        // tell these two cases apart.
        var improvementAreas: List<GetGoalChallengeContentsQuery.ImprovementArea>? = null

        loop@while (true) {
            // Branch numbers follow RESPONSE_NAMES: bannerImage sits at position 4, so selectName
            // returns 4 and its value goes to bannerImage.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> bannerImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> featured = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> improvementAreas = GoalListAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing id or name makes its !! throw NullPointerException, so a partial object is
        // never built.
        return GetGoalChallengeContentsQuery.ValsaRio(
                id = id!!,
                name = name!!,
                en_name = enName,
                shortDescription = shortDescription,
                bannerImage = bannerImage,
                premium = premium,
                featured = featured,
                improvementAreas = improvementAreas
        )
    }

    /**
     * Reordering or inserting names shifts the indices that the when branches in fromJson rely on.
     */
    private val RESPONSE_NAMES = listOf(
            "id",
            "name",
            "en_name",
            "shortDescription",
            "bannerImage",
            "premium",
            "featured",
            "improvementAreas"
    )
}
