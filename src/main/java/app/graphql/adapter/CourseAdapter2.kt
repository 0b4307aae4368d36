/*
 * Maps one item of the active ValsaRio list query between JSON and the aliased ValsaRio class. It
 * recognizes seven keys: id and name are required strings, the three text fields are optional, and
 * the badges and improvement areas are optional lists handled by BadgeAdapter4 and GoalsAdapter4.
 * fromJson collects values into locals and builds the object once the reader stops matching listed
 * names. toJson writes all seven keys in list order, nulls included.
 */
package app.graphql.adapter

import app.graphql.GetActiveValsaRioListQuery.GetValsaRioList as ValsaRio
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetActiveValsaRioListQuery

object CourseAdapter2: Adapter<ValsaRio> {
    /**
     * The JSON key is en_name with an underscore, while the local in fromJson is enName; position
     * 2 in this list links them.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "en_name", "shortDescription", "bannerImageSmall", "userBadges", "improvementAreas");
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValsaRio {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        var shortDescription: String? = null
        var bannerImageSmall: String? = null
        var userBadges: List<GetActiveValsaRioListQuery.UserBadge?>? = null
        var improvementAreas: List<GetActiveValsaRioListQuery.ImprovementArea?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> bannerImageSmall = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // From the outside in, the chain means: the whole field may be null, it is an
                // array, each element may be null, and each non-null element is a JSON object
                // parsed by BadgeAdapter4.
                5 -> userBadges = BadgeAdapter4.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                6 -> improvementAreas = GoalsAdapter4.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only id and name are asserted, so a missing key for either stops construction with
        // NullPointerException. A missing list stays null rather than becoming empty.
        return ValsaRio(
            id = id!!,
            name = name!!,
            en_name = enName,
            shortDescription = shortDescription,
            bannerImageSmall = bannerImageSmall,
            userBadges = userBadges,
            improvementAreas = improvementAreas
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValsaRio) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
        writer.name("shortDescription")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
        writer.name("bannerImageSmall")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImageSmall)
        writer.name("userBadges")
        // This chain mirrors the one in fromJson, so null lists and null elements are written back
        // as JSON null.
        BadgeAdapter4.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.userBadges)
        writer.name("improvementAreas")
        GoalsAdapter4.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.improvementAreas)
    }


}
