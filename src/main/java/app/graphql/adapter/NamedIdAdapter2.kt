/*
 * Converts the program object returned by the promo code mutation between JSON and Program, with
 * an optional id and name. Neither field is required, so an empty object produces Program(null,
 * null). toJson goes through writeValue, which writes both keys in list order.
 */
package app.graphql.adapter

import app.graphql.UsePromoCodeMutation.Program
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object NamedIdAdapter2 : Adapter<Program> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Program
            {
        var id: String? = null
        var name: String? = null


        // Each listed key that is found sets its variable, and an unlisted result ends the loop.
        // The collected values, still null if never seen, go into the Program.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Program(
            id = id,
            name = name
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Program
    ) {
        writeValue(writer,
            customScalarAdapters, value)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Program
    ) {
        // The caller must already have begun the JSON object, since only names and values are
        // written here.
        writer.name("id")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.name)
    }
}
