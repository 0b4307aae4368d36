/*
 * Converts one suggestion of SuggestedValsaRioListQuery between JSON and Suggestion. fromJson
 * collects eight fields into local variables in whatever order they arrive, then builds the
 * Suggestion, requiring id and name and leaving the rest nullable; the two lists are delegated to
 * BadgeAdapter3 and GoalsAdapter3 per item. toJson writes the same eight keys in a fixed order.
 */
package app.graphql.adapter

import app.graphql.SuggestedValsaRioListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Adapter for suggestion feed profile query
 */
object ProfileFieldsAdapter : Adapter<SuggestedValsaRioListQuery.Suggestion> {
    /**
     * Each key's position is the index selectName returns, so the when branches in fromJson depend
     * on this order; inserting or reordering a key means renumbering those branches.
     */
    private val RESPONSE_KEYS = listOf(
        "id",
        "name",
        "en_name",
        "shortDescription",
        "premium",
        "bannerImageSmall",
        "userBadges",
        "improvementAreas"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuggestedValsaRioListQuery.Suggestion {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        var shortDescription: String? = null
        var premium: Boolean? = null
        var bannerImageSmall: String? = null
        var userBadges: List<SuggestedValsaRioListQuery.UserBadge?>? = null
        var improvementAreas: List<SuggestedValsaRioListQuery.ImprovementArea?>? = null
        loop@while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // id and name use the non-null StringAdapter, matching the !! checks when the
                // Suggestion is built.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> bannerImageSmall = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Each list may be null and may contain null items; every item is an object whose
                // inner fields are read by the named adapter.
                6 -> userBadges = BadgeAdapter3.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                7 -> improvementAreas = GoalsAdapter3.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // JSON id and name are stored as itemId and itemName; if either key is missing the !!
        // throws NullPointerException, while absent optional fields become null.
        return SuggestedValsaRioListQuery.Suggestion(
            itemId = id!!,
            itemName = name!!,
            enName = enName,
            shortDescription = shortDescription,
            premium = premium,
            bannerImageSmall = bannerImageSmall,
            userBadges = userBadges,
            improvementAreas = improvementAreas
        )
    }

    /**
     * Writes every key, null ones included, so the output always holds all eight fields; en_name
     * is written from enName so the key matches the one fromJson reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuggestedValsaRioListQuery.Suggestion) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.itemId)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.itemName)

        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.enName)

        writer.name("shortDescription")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)

        writer.name("premium")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)

        writer.name("bannerImageSmall")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImageSmall)

        // Same wrapper chains as in fromJson, so both lists round-trip with their null entries.
        writer.name("userBadges")
        BadgeAdapter3.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.userBadges)

        writer.name("improvementAreas")
        GoalsAdapter3.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.improvementAreas)
    }
}
