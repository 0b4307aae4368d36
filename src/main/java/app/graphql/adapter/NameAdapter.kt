/*
 * Converts GetActiveChallengeDetailQuery.Goal4, an object with only a nullable name, to and from
 * JSON using NullableStringAdapter.
 */
package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NameAdapter : Adapter<GetActiveChallengeDetailQuery.Goal4> {
    private val RESPONSE_NAMES = listOf("name")

    /**
     * selectName skips keys other than name, so a larger goal object still reads into Goal4 with
     * just its name. An empty object, or one without name, yields name = null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetActiveChallengeDetailQuery.Goal4 {
        var name: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetActiveChallengeDetailQuery.Goal4(
            name = name
        )
    }

    /**
     * Only the name key is written, so no other field of the response object is written back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetActiveChallengeDetailQuery.Goal4) {
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
