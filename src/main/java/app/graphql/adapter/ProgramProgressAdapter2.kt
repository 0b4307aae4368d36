/*
 * Reads and writes one program entry of GetOneLifeQuery, pairing a nested program object with an
 * integer progress. Parsing collects both values into locals and then requires both. Writing emits
 * them in the same order.
 */
package app.graphql.adapter

import app.graphql.GetOneLifeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object ProgramProgressAdapter2: Adapter<GetOneLifeQuery.Program> {
    private val fieldNames = listOf("program", "progress")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetOneLifeQuery.Program {
        var program: GetOneLifeQuery.ProgramItem? = null
        var progress: Int? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // obj(true) asks for a buffered object adapter for the nested program, and the
                // nullable wrapper lets a JSON null through this step.
                0 -> program = TypenameWrapperAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> progress = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // program!! also throws when the response held an explicit null, because the nullable
        // adapter turns that null into null; a missing progress throws the same way.
        return GetOneLifeQuery.Program(program!!, progress!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetOneLifeQuery.Program
    ) {
        writer.name("program")
        TypenameWrapperAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.program)
        writer.name("progress")
        IntAdapter.toJson(writer, customScalarAdapters, value.progress)
    }
}
