/*
 * Reads and writes a goal object of a challenge-detail query, with a required id and optional
 * en_name and name. Keys are matched by index in RESPONSE_NAMES, collected into locals and turned
 * into a Goal5 after the loop.
 */
package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NamedItemAdapter2 : Adapter<GetActiveChallengeDetailQuery.Goal5> {
    /**
     * The order here sets the branch numbers: 0 for id, 1 for en_name, 2 for name.
     */
    private val RESPONSE_NAMES = listOf("id", "en_name", "name")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetActiveChallengeDetailQuery.Goal5 {
        var id: String? = null
        var enName: String? = null
        var name: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // id is read with the non-null StringAdapter and asserted with !! below. A goal
                // object without id makes fromJson throw NullPointerException.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // en_name and name may be null. For {"id":"g1"}, the result is Goal5 with id g1, en_name
        // null and name null.
        return GetActiveChallengeDetailQuery.Goal5(
            id = id!!,
            en_name = enName,
            name = name,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetActiveChallengeDetailQuery.Goal5,
    ) {
        writer.name("id")
        // Written with StringAdapter to match the non-null id property.
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)

        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
