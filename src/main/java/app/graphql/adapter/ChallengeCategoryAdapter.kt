/*
 * Converts the RecommendedValsaRio object of GetActiveChallengeDetailQuery between JSON and its
 * Kotlin class, in both directions. fromJson reads the object's keys one at a time and sends each
 * to the adapter for that field. It builds the result once the keys run out. toJson writes the
 * same six keys in a fixed order. Each improvementAreas entry is handed to GoalsAdapter2, so the
 * entry's shape is set there.
 */
package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Maps GetActiveChallengeDetailQuery.RecommendedValsaRio. Unlike the Goal adapters, id is
 * read with NullableStringAdapter, so every field here may end up null.
 */
object ChallengeCategoryAdapter : Adapter<GetActiveChallengeDetailQuery.RecommendedValsaRio> {
    /**
     * selectName returns the position of the matched key in this list, so this order must match
     * the when branches in fromJson; reordering one without the other puts values into the wrong
     * fields.
     */
    private val RESPONSE_NAMES = listOf("bannerImageSmall", "id", "name", "en_name", "shortDescription", "improvementAreas")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetActiveChallengeDetailQuery.RecommendedValsaRio {
        var bannerImageSmall: String? = null
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        var shortDescription: String? = null
        var improvementAreas: List<GetActiveChallengeDetailQuery.ImprovementArea?>? = null
        while (true) {
            // Keys may arrive in any order, and a repeated key overwrites the earlier value. A key
            // that never appears leaves its variable null. Any result other than 0 to 5 ends the
            // loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> bannerImageSmall = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The adapter chain reads outward as a nullable JSON array of nullable objects:
                // "improvementAreas": null gives a null list, and [null, {...}] gives a
                // two-element list whose first entry is null.
                5 -> improvementAreas = GoalsAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetActiveChallengeDetailQuery.RecommendedValsaRio(
            bannerImageSmall = bannerImageSmall,
            id = id,
            name = name,
            en_name = enName,
            shortDescription = shortDescription,
            improvementAreas = improvementAreas,
          )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetActiveChallengeDetailQuery.RecommendedValsaRio) {
        writer.name("bannerImageSmall")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImageSmall)
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
        writer.name("shortDescription")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
        writer.name("improvementAreas")
        GoalsAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.improvementAreas)
    }
}
