/*
 * Reads and writes a GetSerialProgramDetailQuery.Program whose only selected field is a nullable
 * id string. A response without id still yields a Program whose id is null.
 */
package app.graphql.adapter

import app.graphql.GetSerialProgramDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object IdOnlyAdapter9 : Adapter<GetSerialProgramDetailQuery.Program> {
    /**
     * The position in this list is the index that selectName returns. "id" is therefore branch 0.
     */
    private val responseNames = listOf<String>("id")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSerialProgramDetailQuery.Program {
        var _id: String? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                // nullable() turns a JSON null into a Kotlin null. Without it, the plain
                // StringAdapter would reject a null id.
                0 -> _id = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No !! is used here because id is nullable. Both an absent key and an explicit null give
        // id = null.
        return GetSerialProgramDetailQuery.Program(
            id = _id
        )
    }

    /**
     * Writes "id": null when value.id is null rather than leaving the key out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSerialProgramDetailQuery.Program) {
        writer.name("id")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.id)
    }
}
