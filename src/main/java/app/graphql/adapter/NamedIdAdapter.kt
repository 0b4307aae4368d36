/*
 * Converts PassiveChallengeDetailQuery.NamedGoal to and from JSON. id is a required string handled
 * by StringAdapter, and name is a nullable one handled by NullableStringAdapter; toJson writes
 * both keys in that order.
 */
package app.graphql.adapter

import app.graphql.PassiveChallengeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NamedIdAdapter : Adapter<PassiveChallengeDetailQuery.NamedGoal> {
    private val RESPONSE_NAMES = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PassiveChallengeDetailQuery.NamedGoal {
        var id: String? = null
        var name: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For example, {"name": "x"} leaves id null and the !! throws NullPointerException, while
        // {"id": "7"} yields NamedGoal(id = "7", name = null).
        return PassiveChallengeDetailQuery.NamedGoal(
            id = id!!,
            name = name
        )
    }

    /**
     * The id is non-null, so it goes through StringAdapter and writing needs no null check.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PassiveChallengeDetailQuery.NamedGoal) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
