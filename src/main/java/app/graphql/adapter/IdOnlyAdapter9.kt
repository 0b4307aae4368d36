package app.graphql.adapter

import app.graphql.GetSerialProgramDetailQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

/**
 * Program carries only id, and id stays nullable. A missing or null id gives a Program with a null
 * id instead of throwing.
 */
object IdOnlyAdapter9 : Adapter<GetSerialProgramDetailQuery.Program> {
    private val responseNames = listOf<String>("id")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSerialProgramDetailQuery.Program {
        var _id: String? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> _id = Adapters.scalarStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetSerialProgramDetailQuery.Program(
            id = _id
        )
    }

    /**
     * The id key is always written, even when its value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSerialProgramDetailQuery.Program) {
        writer.name("id")
        Adapters.scalarStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
