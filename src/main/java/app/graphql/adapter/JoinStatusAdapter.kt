/*
 * Reads and writes the join status of the program detail query: whether joining is allowed, plus a
 * message. Both fields are optional, so a response with neither one yields JoinStatus(null, null)
 * rather than an error. toJson passes through writeValue, which writes both keys even when their
 * values are null.
 */
package app.graphql.adapter

import app.graphql.GetProgramDetailQuery.JoinStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object JoinStatusAdapter : Adapter<JoinStatus> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "canJoin",
        "message"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JoinStatus {
        var canJoin: Boolean? = null
        var message: String? = null


        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // canJoin is a nullable Boolean, so callers see three states: true, false, or null
                // when the server sent null or left the field out.
                0 -> canJoin = BooleanAdapter.nullable().fromJson(reader, customScalarAdapters)
                1 -> message = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return JoinStatus(
            canJoin = canJoin,
            message = message
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: JoinStatus
    ) {
        writeValue(writer,
            customScalarAdapters, value)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: JoinStatus
    ) {
        // Keys are written in RESPONSE_NAMES order inside an object the caller has opened.
        writer.name("canJoin")
        BooleanAdapter.nullable().toJson(writer, customScalarAdapters, value.canJoin)
        writer.name("message")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.message)
    }
}
