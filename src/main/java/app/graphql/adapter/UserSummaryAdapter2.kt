/*
 * Converts the corporation object of UsePromoCodeMutation between JSON and
 * UsePromoCodeMutation.Corporation, with a required id and an optional name. fromJson reads both
 * by name lookup, write emits them in list order, and toJson only delegates to write.
 */
package app.graphql.adapter

import app.graphql.UsePromoCodeMutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

object UserSummaryAdapter2 : Adapter<UsePromoCodeMutation.Corporation> {

    private val RESPONSE_NAMES = listOf(
        "id",
        "name"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UsePromoCodeMutation.Corporation {
        var id: String? = null
        var name: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // id uses the non-null StringAdapter and name the nullable one, matching which
                // constructor argument accepts null.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without an "id" key the local stays null and `!!` throws NullPointerException. A missing
        // name just yields null, so {"id":"c1"} gives Corporation(id = "c1", name = null).
        return UsePromoCodeMutation.Corporation(
            id = id!!,
            name = name
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UsePromoCodeMutation.Corporation
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UsePromoCodeMutation.Corporation
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
