/*
 * Converts a Challenge from GetGoalChallengeContentsQuery between JSON and its model. fromJson
 * matches each of eight names to a local variable. It decodes strings and booleans with the
 * standard scalar adapters, nullable or non-null, and the goals array with CategoryAdapter7. It
 * then builds the Challenge once the reader reports no further matching name. toJson writes the
 * eight fields in the order of RESPONSE_NAMES. On read, id and name are mandatory and every other
 * field may be null.
 */
package app.graphql.adapter

import app.graphql.GetGoalChallengeContentsQuery
import app.graphql.GetGoalChallengeContentsQuery.Challenge
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object ProgramDetailAdapter: Adapter<GetGoalChallengeContentsQuery.Challenge> {

    /**
     * selectName reports the position of the matched name in this list, so the when branches 0..7
     * depend on this exact order. Inserting a name shifts every later index.
     */
    val RESPONSE_NAMES = listOf(
        "id",
        "name",
        "en_name",
        "shortDescription",
        "bannerImage",
        "premium",
        "featured",
        "goals"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Challenge {
        var _id: String? = null
        var _name: String? = null
        var _enName: String? = null
        var _shortDescription: String? = null
        var _bannerImage: String? = null
        var _premium: Boolean? = null
        var _featured: Boolean? = null
        var _goals: List<GetGoalChallengeContentsQuery.Goal1>? = null
        // Because selection is by name, a response that lists goals before id still decodes. Any
        // index outside 0..7 stops the loop, and a repeated name keeps its last value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _bannerImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> _premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> _featured = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // A null outer value means no goals. Null entries inside the list are dropped. Each
                // non-null item is decoded by CategoryAdapter7.
                7 -> _goals = CategoryAdapter7.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)?.filterNotNull()
                else -> break@loop
            }
        }
        // A Challenge without id or name cannot be built: either !! throws NullPointerException.
        return Challenge(
            _id!!,
            _name!!,
            _enName,
            _shortDescription,
            _bannerImage,
            _premium,
            _featured,
            _goals
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Challenge
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("en_name")
        // The en_name property is written under the JSON name en_name, the same key that index 2
        // reads.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
        writer.name("shortDescription")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
        writer.name("bannerImage")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImage)
        writer.name("premium")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
        writer.name("featured")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.featured)
        // Null goal entries removed on read are not restored, so reading [a, null] and writing it
        // back produces [a].
        writer.name("goals")
        CategoryAdapter7.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.goals)
    }
}
