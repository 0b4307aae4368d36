/*
 * Converts a Goal1 value to and from JSON one field at a time: id is a required string, and name
 * and en_name are nullable strings. Neither direction opens or closes the surrounding JSON object,
 * so the caller must already have the reader or writer positioned inside it. toJson only forwards
 * to writeFields, which writes the three fields in a fixed order.
 */
package app.graphql.adapter

import app.graphql.GetGoalChallengeContentsQuery.Goal1
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CategoryAdapter7 : Adapter<Goal1> {
    /**
     * The position of each name in this list is the index selectName returns, so the when branches
     * below must keep the same order; for example, the key en_name yields 2 and fills enName.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "en_name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Goal1 {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If the id key never appears, id is still null here and the !! throws a
        // NullPointerException; name and en_name simply stay null.
        return Goal1(
            id = id!!,
            name = name,
            en_name = enName
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Goal1
    ) {
        writeFields(writer, customScalarAdapters, value)
    }
    fun writeFields(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Goal1
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    }
}
